/*
 * Inflates the feedback layout, registers the activity with CloseActivities, and connects the back
 * and save buttons to listeners constructed with this activity.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.zenbenix.R;
import com.tools.CloseActivities;

/**
 * Feedback screen. callSucceeded and suggestion are left package-visible for the listener objects
 * registered in onCreate.
 */
public class SuggestionActivity extends Activity {

	private Button backButton = null;
	private Button saveButton = null;
	
	/**
	 * Package-visible like the two fields below, so the listener classes given this activity can
	 * reach it.
	 */
	TextView suggestText = null;
	
	/**
	 * Both start unset, false and null, and onCreate does not change them.
	 */
	boolean callSucceeded = false;
	String suggestion = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_suggestion);
		
		CloseActivities.getInstance().addActivity(this);

		//初始化视图
		backButton = (Button) findViewById(R.id.btn_suggest_back);
		saveButton = (Button)findViewById(R.id.btn_suggest_save);
		suggestText = (TextView)findViewById(R.id.txt_suggest_text);
		
		//注册按钮响应函数
		backButton.setOnClickListener(new SuggestionCloseClickListener(this));
		saveButton.setOnClickListener(new SuggestionSubmitClickListener(this));
	}
}
