/*
 * Forwards each click to touchView.zoomIn(); ReportLoadTask sets touchView before it attaches this
 * listener.
 */
package com.obvara;

import android.view.View;

class ZoomInClickListener implements View.OnClickListener
{
	final HomeRptActivity activity;
	
    ZoomInClickListener(HomeRptActivity activity) {
    	super();
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.touchView.zoomIn();
	}
}
