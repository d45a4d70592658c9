/*
 * Persists the gesture lock switch as GESTURESWITCH 1 or 0 in the login preferences.
 */
package com.obvara;

import android.content.Intent;
import android.widget.CompoundButton;

class SettingGestureSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingActivity activity;

	SettingGestureSwitchListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton gestureSwitchButton, boolean isChecked) 
	{
		// -1 means the key was never written, so the first enable also opens GestureActivity to
		// set a gesture.
		if(isChecked && activity.loginPrefs.getInt("GESTURESWITCH", -1) == -1)
		{
			Intent intent = new Intent(activity, GestureActivity.class);
			intent.putExtra("ISSETGES", true);
			activity.startActivity(intent);
		}
		
		activity.loginPrefs.edit().putInt("GESTURESWITCH", isChecked ? 1 : 0).commit();
	}
}
