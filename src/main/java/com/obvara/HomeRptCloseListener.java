/*
 * Closes the report screen on click, first setting RESULT_OK with the intent that started it, so
 * the caller gets that intent back.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class HomeRptCloseListener implements View.OnClickListener
{
    final HomeRptActivity activity;

    HomeRptCloseListener(HomeRptActivity activity) {
    	super();
    	this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
