/*
 * Opens MessageActivity from HomeActivity on click without finishing the home screen.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

class HomeMessageClickListener implements OnClickListener
{
	final HomeActivity activity;
	
	HomeMessageClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(this.activity, MessageActivity.class);
		this.activity.startActivity(intent);
	}
}
