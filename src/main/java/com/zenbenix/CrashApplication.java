/*
 * Application subclass that, when the process starts, gets the CrashHandler singleton and
 * initialises it with the application context.
 */
package com.zenbenix;

import android.app.Application;

public class CrashApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		CrashHandler crashHandler = CrashHandler.getInstance();
		// 注册crashHandler  
		crashHandler.init(getApplicationContext());
	}
}
