package com.obvara;

import android.widget.CompoundButton;

import cn.jpush.android.api.JPushInterface;

import com.tools.GlobalVar;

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
			// flagD follows the switch; JPush is started on enable and stopped on disable.
			GlobalVar.flagD=true;
			JPushInterface.init(activity);// 初始化 JPush
		}
		else
		{
			GlobalVar.flagD=false;
			JPushInterface.stopPush(activity);
		}
		
		// The choice is saved so it survives restarts.
		activity.loginPrefs.edit().putBoolean("PUSHMESSAGE", isChecked).commit();
	}
}
