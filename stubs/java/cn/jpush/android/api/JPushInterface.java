// Stand-in for the JPush Android SDK entry point (cn.jpush.android.api.JPushInterface), written from this app's calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface
{
	public static final String ACTION_REGISTRATION_ID = "cn.jpush.stub.REGISTRATION";
	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.stub.REGISTRATION_ID";

	public static void init(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE);
		String id = prefs.getString("registration_id", "");
		// The SDK gets the ID from its servers; here a random one is kept and broadcast at once.
		if (id.equals(""))
		{
			id = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString("registration_id", id).commit();
		}
		Intent intent = new Intent(ACTION_REGISTRATION_ID);
		intent.setPackage(context.getPackageName());
		intent.putExtra(EXTRA_REGISTRATION_ID, id);
		context.sendBroadcast(intent);
	}

	public static void stopPush(Context context)
	{
		context.getSharedPreferences("jpush_stub", Context.MODE_PRIVATE).edit().putBoolean("stopped", true).commit();
	}
}
