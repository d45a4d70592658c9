/*
 * Reloads the report for the chosen period: it hides and empties contentLayout, shows the progress
 * bar, stores the item id as reportPeriod and calls loadReport.
 */
package com.obvara;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

class ReportPeriodMenuListener implements PopupMenu.OnMenuItemClickListener {
	// region 变量定义或初始化
	final ReportPeriodClickListener clickListener;

	// endregion

	ReportPeriodMenuListener(ReportPeriodClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		this.clickListener.activity.contentLayout.setVisibility(View.GONE);
		this.clickListener.activity.progressBar.setVisibility(View.VISIBLE);
		// Removing the old views first lets ReportChartHandler add a fresh chart without keeping
		// the previous one.
		this.clickListener.activity.contentLayout.removeAllViews();
		this.clickListener.activity.reportPeriod = item.getItemId();
		this.clickListener.activity.loadReport();
		return true;
	}
}
