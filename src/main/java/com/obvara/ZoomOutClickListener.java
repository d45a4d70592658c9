/*
 * Forwards each click to touchView.zoomOut(); ReportLoadTask sets touchView before it attaches
 * this listener.
 */
package com.obvara;

import android.view.View;

class ZoomOutClickListener implements View.OnClickListener
{
	final HomeRptActivity activity;
	
    ZoomOutClickListener(HomeRptActivity activity) {
    	super();
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.touchView.zoomOut();
	}
}
