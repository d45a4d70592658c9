/*
 * Closes the settings screen on click, handing RESULT_OK and the intent that launched it back to
 * the caller.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class SettingCloseClickListener implements View.OnClickListener
{
	final SettingActivity activity;

	SettingCloseClickListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
