/*
 * Starts LoginActivity and then finishes the settings screen, removing it from the back stack.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;

import com.zenbenix.LoginActivity;

class SettingLoginClickListener implements View.OnClickListener
{
	final SettingActivity activity;

	SettingLoginClickListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(activity, LoginActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
