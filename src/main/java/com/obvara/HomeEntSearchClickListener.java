/*
 * Opens SearchActivity from HomeEntActivity on click. The home activity is not finished, so it
 * stays in the back stack.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class HomeEntSearchClickListener implements OnClickListener
{
	final HomeEntActivity activity;
	
	HomeEntSearchClickListener(HomeEntActivity activity)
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
