/*
 * Passes a click straight to HomeActivity.loadData, so all reload behavior lives in the activity.
 */
package com.obvara;

import android.view.View;
import android.view.View.OnClickListener;

class HomeRefreshClickListener implements OnClickListener 
{
	final HomeActivity activity;
	
	HomeRefreshClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view)
	{
		this.activity.loadData();
	}
}
