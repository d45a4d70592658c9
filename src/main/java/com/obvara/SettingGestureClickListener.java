/*
 * Opens GestureActivity from the settings screen with ISSETGES true, the same extra the gesture
 * switch sends when no gesture preference exists yet.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;

class SettingGestureClickListener implements View.OnClickListener
{
	final SettingActivity activity;

	SettingGestureClickListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent=new Intent(activity, GestureActivity.class);
		intent.putExtra("ISSETGES", true);
		activity.startActivity(intent);
	}
}
