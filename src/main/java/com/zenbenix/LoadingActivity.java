/*
 * Splash screen that decides where to go from the saved ShareLoginInfo preferences. With no saved
 * name or password, it waits splashDelay and runs LoadingDismissRunnable. When the personal
 * version is saved, or a company code and server are saved, it starts LoadingLoginThread, which
 * reports back through loginHandler and itemsHandler. The company case first copies the saved
 * server into GlobalVar.serverHost.
 */
package com.zenbenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.models.LoginMd;
import com.tools.CloseActivities;
import com.tools.GlobalVar;

import java.util.List;

@SuppressLint("HandlerLeak")
public class LoadingActivity extends Activity {
	private final int splashDelay = 2000; // 延迟时间
	SharedPreferences prefs = null;
	List<LoginMd> loginList = null;
	String loginName = null;
	String password = null;
	Message loginMessage;
	Message itemsMessage;
	String loginResult;
	String itemsResult;
	boolean msgMode = false;

	Handler itemsHandler = new LoadingItemsHandler(this);

	@SuppressLint("HandlerLeak")
	Handler loginHandler = new LoadingLoginHandler(this);

	public void startLoginActivity() {
		LoadingActivity.this.startActivity(new Intent(LoadingActivity.this, LoginActivity.class)); // 设定所要启动的Activity
	}

	public void startAutoLogin() {
		new LoadingLoginThread(this).start();
	}

	public void initItems() {
		new LoadingItemsThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		CloseActivities.getInstance().addActivity(LoadingActivity.this);

		this.prefs = getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
		// Records whether the launching intent asked for messages; it defaults to false.
		msgMode = getIntent().getBooleanExtra("GOTOMESSAGE", false);
		if (prefs.getString("LOGINNAME", "").equals("") || prefs.getString("PASSWORD", "").equals("")) {
			new Handler().postDelayed(new LoadingDismissRunnable(this), splashDelay);
		} else if (prefs.getBoolean("APPVERSION", true)) {
			this.startAutoLogin();
		} else if (prefs.getString("COMPANYCODE", "").equals("") || prefs.getString("CURSERVERNAME", "").equals("")) {
			new Handler().postDelayed(new LoadingDismissTaskRunnable(this), splashDelay);
		} else {
			// Set before startAutoLogin so that the host is already in place when the login thread
			// begins.
			GlobalVar.serverHost = prefs.getString("CURSERVERNAME", "");
			this.startAutoLogin();
		}
	}
}
