/*
 * Shows a report chart for a selectable period. loadReport starts a ReportRequestThread with this
 * activity, and ReportChartHandler, created as a field initializer, is the handler kept on the
 * activity. The period button listener also gets the activity.
 */
package com.obvara;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.zenbenix.R;
import com.report.TouchView;
import com.tools.CloseActivities;

public class ReportActivity extends Activity {

	private Button typeButton = null;
	LinearLayout contentLayout = null;
	TextView titleView = null;
	TouchView touchView = null;
	ProgressBar progressBar = null;
	ZoomControls zoomControls;
	String reportData = null;
	String reportText = "";
	/**
	 * The report period (1 day, 2 week, 3 month, 4 year) starts at 2 and is package-private for
	 * the handler and request thread.
	 */
	int reportPeriod = 2;

	@SuppressLint("HandlerLeak")
	Handler handler = new ReportChartHandler(this);

	/**
	 * Each call starts a fresh thread and neither waits for nor stops an earlier one, so
	 * overlapping calls can run at once.
	 */
	final void loadReport() {
		new ReportRequestThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		CloseActivities.getInstance().addActivity(this);
		typeButton = (Button) findViewById(R.id.btn_report_type);
		contentLayout = (LinearLayout) findViewById(R.id.layout_reportContent);
		progressBar = (ProgressBar) findViewById(R.id.report_progress);
		titleView = (TextView) findViewById(R.id.txt_report_title);
		typeButton.setOnClickListener(new ReportPeriodClickListener(this));
		loadReport();
	}
}
