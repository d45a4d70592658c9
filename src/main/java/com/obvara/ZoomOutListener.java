/*
 * Calls zoomOut on the chart that ReportChartHandler last stored in activity.touchView when the
 * zoom-out button is tapped.
 */
package com.obvara;

import android.view.View;

class ZoomOutListener implements View.OnClickListener {
	// region 变量定义或初始化
	final ReportActivity activity;

	// endregion

	ZoomOutListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.touchView.zoomOut();
	}
}
