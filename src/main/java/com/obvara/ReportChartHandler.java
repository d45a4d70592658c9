/*
 * Turns the report text that ReportRequestThread stored in ReportActivity.reportData into a
 * zoomable 3D bar chart and shows it. Message 1 means the data is ready. For login type 1 the
 * reply is one list of state counts, which becomes a single category with four bars; otherwise it
 * holds a category list and a chart list separated by "#@#". The handler then builds the chart
 * view, a zoom control overlay and their layout, adds them to contentLayout and swaps the progress
 * bar for the content.
 */
package com.obvara;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ZoomControls;

import com.google.gson.Gson;
import com.models.ChartsMd;
import com.models.KeyValueMd;
import com.report.BarChart3DView;
import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.xclcharts.common.DensityUtil;

class ReportChartHandler extends Handler {
	// region 变量定义或初始化
	final ReportActivity activity;

	// endregion

	ReportChartHandler(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// Only what 1 is handled; the 0 that ReportRequestThread sends when its call fails changes
		// nothing here.
		if (msg.what == 1) {
			Gson gson = new Gson();
			List<KeyValueMd> kvList = new ArrayList<KeyValueMd>();
			List<ChartsMd> charts = new ArrayList<ChartsMd>();
			// The four legend labels are the same for both login types and reach the chart in this
			// order.
			List<String> legends = new LinkedList<String>();
			legends.add("电访");
			legends.add("到访");
			legends.add("排号");
			legends.add("签约");
			if (GlobalVar.loginType == 1) {
				// extractBrackets is applied to the raw reply before Gson parses it; the
				// KeyValueListType subclass supplies the List<KeyValueMd> type.
				List<KeyValueMd> stateCounts = gson.fromJson(
						FormatUtils.extractBrackets(this.activity.reportData),
						new KeyValueListType(this).getType());

				// A single category is built and labelled from reportPeriod: 1 today, 2 this week,
				// 3 this month, anything else this year.
				KeyValueMd kv = new KeyValueMd();
				if (this.activity.reportPeriod == 1) {
					kv.setItemName("今天");
				} else if (this.activity.reportPeriod == 2) {
					kv.setItemName("本周");
				} else if (this.activity.reportPeriod == 3) {
					kv.setItemName("本月");
				} else {
					kv.setItemName("今年");
				}
				kv.setItemValue("11");
				kvList.add(kv);
				// Each state count becomes one bar, in the order the reply lists them. Names other
				// than StateNew, StateVis, StateOrder and StateDeal are skipped, and values are
				// parsed with Double.valueOf, so a non-numeric value throws.
				for (KeyValueMd stateCount : stateCounts) {
					ChartsMd chart = new ChartsMd();
					if (stateCount.getItemName().equals("StateNew")) {
						chart.setChartName("电访11");
						chart.setChartValue(Double.valueOf(stateCount.getItemValue()));
						charts.add(chart);
					} else if (stateCount.getItemName().equals("StateVis")) {
						chart.setChartName("到访11");
						chart.setChartValue(Double.valueOf(stateCount.getItemValue()));
						charts.add(chart);
					} else if (stateCount.getItemName().equals("StateOrder")) {
						chart.setChartName("排号11");
						chart.setChartValue(Double.valueOf(stateCount.getItemValue()));
						charts.add(chart);
					} else if (stateCount.getItemName().equals("StateDeal")) {
						chart.setChartName("签约11");
						chart.setChartValue(Double.valueOf(stateCount.getItemValue()));
						charts.add(chart);
					}
				}
			} else {
				// response holds two JSON parts separated by "#@#"
				String[] str = this.activity.reportData.split("#@#");
				// str[0] gives the categories and str[1] the bar data; a reply without the
				// separator has no str[1], and indexing it throws.
				kvList = gson.fromJson(FormatUtils.extractBrackets(str[0]),
						new ReportKeyValueListType(this).getType());
				charts = gson.fromJson(FormatUtils.extractBrackets(str[1]),
						new ChartsListType(this).getType());
				// Only this branch sets the title, to a day, week, month or year report by
				// reportPeriod; login type 1 keeps whatever title is already shown.
				if (this.activity.reportPeriod == 1) {
					this.activity.titleView.setText("日报表");
				} else if (this.activity.reportPeriod == 2) {
					this.activity.titleView.setText("周报表");
				} else if (this.activity.reportPeriod == 3) {
					this.activity.titleView.setText("月报表");
				} else {
					this.activity.titleView.setText("年报表");
				}
			}

			// Four distances in dp are converted to pixels for the screen density of contentLayout
			// and passed to BarChart3DView along with the data.
			final int[] offsets = {
					DensityUtil.dip2px(
							this.activity.contentLayout.getContext(), 50),
					DensityUtil.dip2px(
							this.activity.contentLayout.getContext(), 50),
					DensityUtil.dip2px(
							this.activity.contentLayout.getContext(), 10),
					DensityUtil.dip2px(
							this.activity.contentLayout.getContext(), 100) };

			// The new chart is stored on the activity, so ZoomInListener and ZoomOutListener act
			// on the current chart.
			this.activity.touchView = new BarChart3DView(this.activity,
					legends, kvList, charts, offsets);
			FrameLayout containerView = new FrameLayout(this.activity);
			FrameLayout.LayoutParams zoomLayoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT);
			// The zoom controls sit at the bottom-right of the FrameLayout; because they are added
			// after the chart, they are drawn over it.
			zoomLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;

			this.activity.zoomControls = new ZoomControls(this.activity);
			this.activity.zoomControls.setIsZoomInEnabled(true);
			this.activity.zoomControls.setIsZoomOutEnabled(true);
			this.activity.zoomControls.setLayoutParams(zoomLayoutParams);

			DisplayMetrics mDisplayMetrics = this.activity.getResources()
					.getDisplayMetrics();
			final double deviceWidth = mDisplayMetrics.widthPixels;
			final double deviceHeight = mDisplayMetrics.heightPixels;

			// The chart takes 90% of the screen in each direction and is centred; e.g. a 1080 by
			// 1920 pixel screen gives a 972 by 1728 chart.
			RelativeLayout.LayoutParams chartLayoutParams = new RelativeLayout.LayoutParams(
					(int) (deviceWidth * .9), (int) (deviceHeight * .9));
			chartLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			RelativeLayout rel = new RelativeLayout(this.activity);
			rel.addView(this.activity.touchView, chartLayoutParams);
			containerView.addView(rel);
			containerView.addView(this.activity.zoomControls);
			// contentLayout is not cleared here; ReportPeriodMenuListener removes its views before
			// each reload, so charts do not pile up.
			this.activity.contentLayout.addView(containerView);

			this.activity.zoomControls
					.setOnZoomInClickListener(new ZoomInListener(this.activity));

			this.activity.zoomControls
					.setOnZoomOutClickListener(new ZoomOutListener(
							this.activity));

			// The content is shown and the progress bar hidden only after the view tree is
			// complete.
			this.activity.contentLayout.setVisibility(View.VISIBLE);
			this.activity.progressBar.setVisibility(View.GONE);
		}
	}
}
