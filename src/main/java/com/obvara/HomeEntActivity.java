/*
 * Builds the enterprise home screen: a chart with four totals and a grid of function tiles whose
 * set depends on GlobalVar flags. onCreate binds the views and listeners and creates the grid
 * adapter over gridItems. It then starts one HomeEntDataTask in TASK_INIT mode and, through
 * refreshData, another in TASK_REFRESH mode. Tiles are added through addGridItems, which needs
 * gridAdapter to exist first.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.zenbenix.R;
import com.models.FuncRuleMd;
import com.models.KeyValueMd;
import com.report.ReportOval;
import com.tools.CloseActivities;
import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeEntActivity extends Activity {
	/**
	 * HomeEntDataTask modes: TASK_INIT loads the function rules, TASK_REFRESH the month's report.
	 */
	static final int TASK_INIT = 0;
	static final int TASK_REFRESH = 1;

	private Button personButton = null;
	private Button messageButton = null;
	private Button refreshButton = null;
	private Button searchButton = null;

	TextView entCallView = null;
	TextView entVisitView = null;
	TextView entOrderView = null;
	TextView entDealView = null;
	RelativeLayout chartLayout = null;
	ProgressBar progressBar;

	ReportOval chartView = null;
	String currentTitle = null;
	List<KeyValueMd> keyValues = null;
	List<FuncRuleMd> funcRules = null;

	private GridView gridView = null;
	private SimpleAdapter gridAdapter = null;
	List<Map<String, Object>> gridItems = new ArrayList<Map<String, Object>>();

	/**
	 * The four arrays are parallel: index i describes one tile, and flags[i] decides whether it
	 * appears. With only tdPsnRptEnabled and clientAddEnabled true, two tiles are added: TdpsnRpt
	 * with grid_column_line and ClientAdd with grid_client. The first five tags are the same IDs
	 * HomeRptActivity checks in its TdRptID extra.
	 */
	final void initGridItems() {
		boolean[] flags = new boolean[] { GlobalVar.tdTtlRptEnabled,
				GlobalVar.tdDptRptEnabled, GlobalVar.tdPsnRptEnabled,
				GlobalVar.tdMktRptEnabled, GlobalVar.tdPrjRptEnabled,
				GlobalVar.tdNdFuClientEnabled, GlobalVar.tdAptClientEnabled,
				GlobalVar.reportedClientEnabled,
				GlobalVar.remindedClientEnabled, GlobalVar.clientAddEnabled };
		int[] imgs = new int[] { R.drawable.grid_pie,
				R.drawable.grid_column_up, R.drawable.grid_column_line,
				R.drawable.grid_line, R.drawable.grid_column,
				R.drawable.grid_edit_page, R.drawable.grid_file,
				R.drawable.grid_vsicon, R.drawable.grid_attachment,
				R.drawable.grid_client };
		String[] texts = new String[] { "今日部门", "今日小组", "今日个人", "今日渠道",
				"今日项目", "今日跟进", "今日预约", "报备客户", "提醒客户", "客户添加" };
		String[] tags = new String[] { "TdttlRpt", "TddptRpt", "TdpsnRpt",
				"TdmktRpt", "TdprjRpt", "TdNdFuClient", "TdAptClient",
				"ReportedClient", "RemindedClient", "ClientAdd" };
		addGridItems(flags, imgs, texts, tags);
	}

	/**
	 * Shows the progress bar and hides the chart before the task starts. Each call starts a new
	 * task.
	 */
	final void refreshData() {
		progressBar.setVisibility(View.VISIBLE);
		chartLayout.setVisibility(View.GONE);
		new HomeEntDataTask(this, this, TASK_REFRESH).execute();
	}

	/**
	 * Appends without clearing, so a second call with the same flags duplicates tiles. imgs, texts
	 * and tags must each be at least as long as flags. GridItemID is stored in each map but not
	 * bound to any view.
	 */
	public void addGridItems(boolean[] flags, int[] imgs, String[] texts,
			String[] tags) {
		for (int i = 0; i < flags.length; i++) {
			if (flags[i]) {
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("GridItemID", tags[i]);
				map.put("GridItemImg", imgs[i]);
				map.put("GridItemTxt", texts[i]);
				gridItems.add(map);
			}
		}
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_ent);
		CloseActivities.getInstance().addActivity(this);
		personButton = (Button) findViewById(R.id.btn_homeent_person);
		messageButton = (Button) findViewById(R.id.btn_homeent_message);
		refreshButton = (Button) findViewById(R.id.btn_homeent_refresh);
		searchButton = (Button) findViewById(R.id.btn_homeent_search);
		chartLayout = (RelativeLayout) findViewById(R.id.homeent_main_chart);
		progressBar = (ProgressBar) findViewById(R.id.homeent_progress);
		chartView = (ReportOval) findViewById(R.id.homeent_chart);
		gridView = (GridView) findViewById(R.id.home_gridview);
		entCallView = (TextView) findViewById(R.id.txt_chart_entcall);
		entVisitView = (TextView) findViewById(R.id.txt_chart_entvisit);
		entOrderView = (TextView) findViewById(R.id.txt_chart_entorder);
		entDealView = (TextView) findViewById(R.id.txt_chart_entdeal);
		personButton.setOnClickListener(new HomeEntInfoDialogListener(this));
		messageButton.setOnClickListener(new HomeEntMessageClickListener(this));
		searchButton.setOnClickListener(new HomeEntSearchClickListener(this));
		refreshButton.setOnClickListener(new HomeEntRefreshClickListener(this));
		// The adapter keeps gridItems itself, so maps appended later appear once
		// notifyDataSetChanged runs. Only GridItemImg and GridItemTxt are bound, to the image and
		// text views.
		gridAdapter = new SimpleAdapter(this, gridItems, // 数据来源
				R.layout.grid_list_item, // item的XML实现
				new String[] { "GridItemImg", "GridItemTxt" },
				new int[] { R.id.grid_item_img, R.id.grid_item_txt });
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(new HomeEntItemClickListener(this));
		// Both the init task and the refresh task are started here, and this code does not order
		// which finishes first.
		new HomeEntDataTask(this, this, TASK_INIT).execute();
		refreshData();
	}
}
