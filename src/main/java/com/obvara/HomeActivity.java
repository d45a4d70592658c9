/*
 * Builds the daily dashboard: today's counts for calls, visits, orders, deals, appointments and
 * follow-ups, plus a chart area, with six tiles and four header buttons each wired to its own
 * listener. loadData swaps the chart for a progress bar and starts HomeReportThread on this
 * activity. The count views, chart, progress bar, reportData, keyValues and message are
 * package-private, so the thread and handler classes given the activity can reach them.
 */
package com.obvara;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenbenix.R;
import com.models.KeyValueMd;
import com.report.ReportOval;
import com.tools.CloseActivities;
import com.tools.FormatUtils;

import java.util.List;

public class HomeActivity extends Activity {

	private Button personButton = null;
	private Button messageButton = null;
	private Button refreshButton = null;
	private Button searchButton = null;

	ReportOval chartView = null;
	private LinearLayout callLayout = null;
	private LinearLayout visitLayout = null;
	private LinearLayout orderLayout = null;
	private LinearLayout dealLayout = null;
	private LinearLayout fuLayout = null;
	private LinearLayout aptLayout = null;
	RelativeLayout chartLayout = null;
	private TextView curTimeView = null;

	TextView tdCallView = null;
	TextView tdVisitView = null;
	TextView tdOrderView = null;
	TextView tdDealView = null;
	TextView tdAptView = null;
	TextView tdFuView = null;
	TextView chartCallView = null;
	TextView chartVisitView = null;
	TextView chartOrderView = null;
	TextView chartDealView = null;
	ProgressBar progressBar;
	String reportData = null;
	List<KeyValueMd> keyValues = null;
	Message message;

	/**
	 * Created as a field initializer, so it exists before onCreate runs and before loadData starts
	 * the thread.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new HomeDataHandler(this);

	/**
	 * Each call hides the chart, shows the progress bar and starts a new thread. It does not check
	 * for a load already running, so two quick calls run two threads at once.
	 */
	public void loadData() {
		progressBar.setVisibility(View.VISIBLE);
		chartLayout.setVisibility(View.GONE);
		new HomeReportThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		CloseActivities.getInstance().addActivity(this);
		curTimeView = (TextView) findViewById(R.id.txt_home_curtime);
		tdCallView = (TextView) findViewById(R.id.txt_home_tdcall);
		tdVisitView = (TextView) findViewById(R.id.txt_home_tdvisit);
		tdOrderView = (TextView) findViewById(R.id.txt_home_tdorder);
		tdDealView = (TextView) findViewById(R.id.txt_home_tddeal);
		tdAptView = (TextView) findViewById(R.id.txt_home_tdapt);
		tdFuView = (TextView) findViewById(R.id.txt_home_tdfu);
		chartCallView = (TextView) findViewById(R.id.txt_chart_call);
		chartVisitView = (TextView) findViewById(R.id.txt_chart_visit);
		chartOrderView = (TextView) findViewById(R.id.txt_chart_order);
		chartDealView = (TextView) findViewById(R.id.txt_chart_deal);
		personButton = (Button) findViewById(R.id.btn_home_person);
		refreshButton = (Button) findViewById(R.id.btn_home_refresh);
		chartLayout = (RelativeLayout) findViewById(R.id.home_main_chart);
		progressBar = (ProgressBar) findViewById(R.id.home_progress);
		messageButton = (Button) findViewById(R.id.btn_home_message);
		searchButton = (Button) findViewById(R.id.btn_home_search);
		chartView = (ReportOval) findViewById(R.id.home_chart);
		callLayout = (LinearLayout) findViewById(R.id.layout_home_call);
		visitLayout = (LinearLayout) findViewById(R.id.layout_home_visit);
		orderLayout = (LinearLayout) findViewById(R.id.layout_home_order);
		dealLayout = (LinearLayout) findViewById(R.id.layout_home_deal);
		fuLayout = (LinearLayout) findViewById(R.id.layout_home_fu);
		aptLayout = (LinearLayout) findViewById(R.id.layout_home_apt);

		// The header line is the formatted date, a space, then the full weekday name from
		// SimpleDateFormat's EEEE pattern in the default locale.
		curTimeView.setText(FormatUtils.formatNow("yyyy年MM月dd日") + " "
				+ new java.text.SimpleDateFormat("EEEE").format(new java.util.Date()));
		personButton.setOnClickListener(new HomeInfoDialogListener(this));
		refreshButton.setOnClickListener(new HomeRefreshClickListener(this));
		messageButton.setOnClickListener(new HomeMessageClickListener(this));
		searchButton.setOnClickListener(new HomeSearchClickListener(this));
		// The pairing of tiles and listeners decides which screen each tile opens, and listener
		// names differ from layout names. For example, the order tile uses HomeRankClickListener.
		callLayout.setOnClickListener(new HomeCallClickListener(this));
		visitLayout.setOnClickListener(new HomeArriveClickListener(this));
		orderLayout.setOnClickListener(new HomeRankClickListener(this));
		dealLayout.setOnClickListener(new HomeSignClickListener(this));
		fuLayout.setOnClickListener(new HomeFollowUpClickListener(this));
		aptLayout.setOnClickListener(new HomeAppointClickListener(this));
		// Runs last because it touches progressBar and chartLayout, which are only bound above,
		// and the thread it starts then gets an activity whose views have all been found.
		loadData();
	}
}
