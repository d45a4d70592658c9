/*
 * Turns push messages on or off from the settings switch, keeping GlobalVar.pushEnabled, the JPush
 * SDK, MessageService and the PUSHMESSAGE preference in step.
 */
package com.obvara;

import android.content.Intent;
import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.tools.GlobalVar;
import com.tools.MessageService;

class SettingPushSwitchListener implements CompoundButton.OnCheckedChangeListener
{
	final SettingActivity activity;

	SettingPushSwitchListener(SettingActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton pushSwitchButton, boolean isChecked) 
	{
		if(isChecked)
		{
			// pushEnabled follows the switch; JPush and the polling service start on enable and stop on disable.
			GlobalVar.pushEnabled=true;
			JPushInterface.init(activity);// 初始化 JPush
			activity.startService(new Intent(activity, MessageService.class));
		}
		else
		{
			GlobalVar.pushEnabled=false;
			JPushInterface.stopPush(activity);
			activity.stopService(new Intent(activity, MessageService.class));
		}
		
		// The stored flag equals the new switch state whichever branch ran, and commit saves it
		// synchronously before returning.
		activity.loginPrefs.edit().putBoolean("PUSHMESSAGE", isChecked).commit();
	}
}
