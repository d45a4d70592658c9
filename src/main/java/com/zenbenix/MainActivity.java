/*
 * Main tab screen shown after login. onCreate builds four tabs, using HomeActivity or
 * HomeEntActivity for HOME depending on GlobalVar.loginType, and lets MainTabCheckListener switch
 * tabs from the main_radio group. It copies the PUSHMESSAGE preference into GlobalVar.pushEnabled;
 * when the preference is on, it starts JPush and MessageService. It also runs an update check.
 * Back is intercepted so the app goes to the background, and the menu's exit item asks for
 * confirmation through MainExitDialogListener.
 */
package com.zenbenix;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.TabHost;

import cn.jpush.android.api.JPushInterface;

import com.obvara.ClientActivity;
import com.obvara.HomeActivity;
import com.obvara.HomeEntActivity;
import com.obvara.MoreActivity;
import com.obvara.ReportActivity;
import com.tools.CloseActivities;
import com.tools.GlobalVar;
import com.tools.MessageService;
import com.tools.UpdateController;

public class MainActivity extends TabActivity {
	TabHost tabHost = null;
	/**
	 * Menu.FIRST is used as the id of the only menu item.
	 */
	private final static int EXIT_MENU_ID = Menu.FIRST;
	private RadioGroup mainRadio = null;
	private SharedPreferences prefs = null;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Back never reaches the default handling, so it never finishes this activity. The task is
		// moved behind other apps and keeps its tabs.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			moveTaskToBack(false);
			return true;
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		CloseActivities.getInstance().addActivity(MainActivity.this);

		prefs = getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
		tabHost = getTabHost();
		// loginType 1 gets HomeActivity for HOME; any other value gets HomeEntActivity.
		if (GlobalVar.loginType == 1) {
			tabHost.addTab(tabHost.newTabSpec("HOME").setIndicator("HOME").setContent(new Intent(this, HomeActivity.class)));
		} else {
			tabHost.addTab(tabHost.newTabSpec("HOME").setIndicator("HOME").setContent(new Intent(this, HomeEntActivity.class)));
		}
		tabHost.addTab(tabHost.newTabSpec("CLIENT").setIndicator("CLIENT").setContent(new Intent(this, ClientActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("REPORT").setIndicator("REPORT").setContent(new Intent(this, ReportActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("MORE").setIndicator("MORE").setContent(new Intent(this, MoreActivity.class)));

		tabHost.setCurrentTabByTag("HOME");
		mainRadio = (RadioGroup) findViewById(R.id.main_radio);
		mainRadio.setOnCheckedChangeListener(new MainTabCheckListener(this));
		// 极光是否推送消息
		GlobalVar.pushEnabled = prefs.getBoolean("PUSHMESSAGE", false);
		if (prefs.getBoolean("PUSHMESSAGE", false)) {
			// Any exception while starting push or the service is caught and ignored, so the
			// screen still opens.
			try {
				JPushInterface.init(this);
				startService(new Intent(this, MessageService.class));
			} catch (Exception ex) {
			}
		}
		new UpdateController(this).checkUpdate(false);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, EXIT_MENU_ID, Menu.NONE, "退出");
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case EXIT_MENU_ID:
			new AlertDialog.Builder(this).setTitle("确认退出？").setIcon(android.R.drawable.ic_dialog_info).setPositiveButton("退出", new MainExitDialogListener(this)).setNegativeButton("取消", new MainCancelDialogListener(this)).show();
			break;
		}
		// The super call runs for every item, including after the exit dialog has been shown.
		return super.onOptionsItemSelected(item);
	}
}
