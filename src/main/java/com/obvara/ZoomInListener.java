/*
 * Calls zoomIn on the chart that ReportChartHandler last stored in activity.touchView when the
 * zoom-in button is tapped.
 */
package com.obvara;

import android.view.View;

class ZoomInListener implements View.OnClickListener {
	// region 变量定义或初始化
	final ReportActivity activity;

	// endregion

	ZoomInListener(ReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.touchView.zoomIn();
	}
}
