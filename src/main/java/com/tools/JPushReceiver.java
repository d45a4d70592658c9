/*
 * Broadcast receiver that reacts only to the JPush registration-ID action. It passes the new ID to
 * PushRegisterTask, together with itself and the context.
 */
package com.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

public class JPushReceiver extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction()))
		{
			String registrationId = intent.getExtras().getString(JPushInterface.EXTRA_REGISTRATION_ID);
			new PushRegisterTask(this, context, registrationId).execute();
		}
	}

	boolean registered;
}
