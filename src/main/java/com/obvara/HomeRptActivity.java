/*
 * Shows one of today's report charts, chosen by the TdRptID string extra. onCreate sets the title
 * from that ID and starts ReportLoadTask with this activity, whose package-private fields hold the
 * progress bar, the layout and the data.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import com.zenbenix.R;
import com.models.KeyValueMd;
import com.report.TouchView;
import com.tools.CloseActivities;

import java.util.List;

public class HomeRptActivity extends Activity {

	private Button backButton = null;
	TextView titleView = null;
	LinearLayout reportLayout = null;
	ProgressBar progressBar = null;
	boolean isLoaded = false;
	TouchView touchView = null;
	ZoomControls zoomControls;
	List<KeyValueMd> keyValues = null;
	String reportData = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_report);
		CloseActivities.getInstance().addActivity(this);
		backButton = (Button) findViewById(R.id.btn_home_rpt);
		titleView = (TextView) findViewById(R.id.home_rpt_title);
		reportLayout = (LinearLayout) findViewById(R.id.layout_home_report);
		progressBar = (ProgressBar) findViewById(R.id.home_report_progress);
		// getStringExtra returns null when the extra is absent, and equals on null throws, so
		// callers must pass TdRptID. Any ID other than the first four, such as TdprjRpt or an
		// unknown one, gets the project title.
		String homeRptID = this.getIntent().getStringExtra("TdRptID");
		if (homeRptID.equals("TdttlRpt")) {
			titleView.setText("今日部门业绩");
		} else if (homeRptID.equals("TddptRpt")) {
			titleView.setText("今日小组业绩");
		} else if (homeRptID.equals("TdpsnRpt")) {
			titleView.setText("今日个人业绩");
		} else if (homeRptID.equals("TdmktRpt")) {
			titleView.setText("今日渠道业绩");
		} else {
			titleView.setText("今日项目业绩");
		}
		backButton.setOnClickListener(new HomeRptCloseListener(this));
		new ReportLoadTask(this, this).execute();
	}
}
