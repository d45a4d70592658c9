/*
 * Hosts the lock-pattern screen, used for setting a gesture password or, when the ISSETGES extra
 * is false, for entering one. The pattern listener and the forget link listener are each handed
 * this activity.
 */
package com.obvara;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbenix.R;
import com.tools.CloseActivities;
import com.tools.LockPatternStore;
import com.tools.LockPatternView;

public class GestureActivity extends Activity {
	TextView titleView = null;
	private TextView forgetView = null;
	LockPatternStore lockHelper;
	LockPatternView patternView;
	boolean isSettingGesture = true; // 是否在更改手势密码
	/**
	 * Starts true, and nothing here changes it.
	 */
	boolean isFirstDraw = true;
	SharedPreferences loginPrefs = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture);
		CloseActivities.getInstance().addActivity(this);
		titleView = (TextView) findViewById(R.id.txt_gesture_title);
		forgetView = (TextView) findViewById(R.id.txt_gesture_forget);
		patternView = (LockPatternView) findViewById(R.id.lpv_lock);
		lockHelper = new LockPatternStore(this);
		loginPrefs = getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
		// A missing extra counts as setting mode, which hides the forget link. Only entry mode
		// shows it.
		isSettingGesture = this.getIntent().getBooleanExtra(
				"ISSETGES", true);
		if (isSettingGesture) {
			forgetView.setVisibility(View.GONE);
		} else {
			forgetView.setVisibility(View.VISIBLE);
		}
		patternView.setOnPatternListener(new GestureSetupListener(this));
		forgetView.setOnClickListener(new GestureGoLoginListener(this));
	}
}
