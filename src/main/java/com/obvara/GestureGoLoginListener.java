/*
 * Handles a click on GestureActivity by opening LoginActivity and finishing the gesture screen, so
 * Back does not lead to it again.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zenbenix.LoginActivity;

class GestureGoLoginListener implements OnClickListener
{
	final GestureActivity activity;

	GestureGoLoginListener(GestureActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(this.activity, LoginActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
