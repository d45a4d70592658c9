/*
 * Passes a click straight to HomeEntActivity.refreshData, so all refresh behavior lives in the
 * activity.
 */
package com.obvara;

import android.view.View;
import android.view.View.OnClickListener;

class HomeEntRefreshClickListener implements OnClickListener
{
	final HomeEntActivity activity;
	
	HomeEntRefreshClickListener(HomeEntActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		this.activity.refreshData();
	}
}
