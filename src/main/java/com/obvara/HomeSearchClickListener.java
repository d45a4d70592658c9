/*
 * Opens SearchActivity from HomeActivity on click. The home activity is not finished, so it stays
 * in the back stack.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class HomeSearchClickListener implements OnClickListener
{
	final HomeActivity activity;
	
	HomeSearchClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		Intent intent = new Intent(this.activity, SearchActivity.class);
		this.activity.startActivity(intent);
	}
}
