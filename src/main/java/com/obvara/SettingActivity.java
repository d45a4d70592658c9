/*
 * Builds the settings screen. It loads the saved gesture and push switches and the message
 * template from the "ShareLoginInfo" preferences into the views. It then gives each control its
 * own listener, constructed with this activity. loginPrefs and shortMsgText are package-visible,
 * so those listener classes can reach them.
 */
package com.obvara;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbenix.R;
import com.tools.CloseActivities;

public class SettingActivity extends Activity {

	private CheckBox gestureCheck = null; // 手势密码开关
	private CheckBox pushCheck = null; // 推送消息开关
	private Button logoutButton = null; // 重新登录
	private Button settingBackButton = null; // 返回
	private LinearLayout gestureLayout = null; // 修改手势密码菜单项

	TextView shortMsgText = null;
	SharedPreferences loginPrefs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		CloseActivities.getInstance().addActivity(this);

		// 初始化视图
		settingBackButton = (Button) findViewById(R.id.btn_setting_back);
		gestureLayout = (LinearLayout) findViewById(R.id.layout_gesture_update);
		shortMsgText = (TextView) findViewById(R.id.txt_shortMsg);
		logoutButton = (Button) findViewById(R.id.btn_logout);
		gestureCheck = (CheckBox) findViewById(R.id.chk_set_gesture);
		pushCheck = (CheckBox) findViewById(R.id.chk_set_pushmsg);

		// 读取已保存的设置
		loginPrefs = getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
		// The gesture switch is stored as an int and counts as on only when it equals 1. A missing
		// key reads -1, so the box starts unchecked.
		gestureCheck.setChecked(loginPrefs.getInt("GESTURESWITCH", -1) == 1);
		// Push messaging is stored as a boolean that defaults to false, and the template defaults
		// to an empty string.
		pushCheck.setChecked(loginPrefs.getBoolean("PUSHMESSAGE", false));
		shortMsgText.setText(loginPrefs.getString("MSGTEMPLET", ""));

		// 注册按钮响应函数
		settingBackButton.setOnClickListener(new SettingCloseClickListener(this));
		logoutButton.setOnClickListener(new SettingLoginClickListener(this));
		// checkbox选择事件
		gestureCheck.setOnCheckedChangeListener(new SettingGestureSwitchListener(this));
		gestureLayout.setOnClickListener(new SettingGestureClickListener(this));
		pushCheck.setOnCheckedChangeListener(new SettingPushSwitchListener(this));
		shortMsgText.setOnClickListener(new MessageTemplateEditClickListener(this));
	}

}
