/*
 * Shows the change-password form with old, new and verify fields, and hands this activity to the
 * submit and back listeners. callSucceeded and reply start as false and null. Unlike the other
 * screens here, it does not add itself to CloseActivities.
 */
package com.obvara;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.zenbenix.R;

public class PassWordActivity extends Activity {
	private Button backButton = null;
	private Button saveButton = null;
	EditText oldPassword = null;
	EditText newPassword = null;
	EditText verifyPassword = null;
	boolean callSucceeded = false;
	String reply = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password);
		backButton = (Button) findViewById(R.id.btn_password_back);
		saveButton = (Button) findViewById(R.id.btn_ent_pass);
		oldPassword = (EditText) findViewById(R.id.txt_pass_old);
		newPassword = (EditText) findViewById(R.id.txt_pass_new);
		verifyPassword = (EditText) findViewById(R.id.txt_pass_verify);
		backButton.setOnClickListener(new PassWordCloseListener(this));
		saveButton.setOnClickListener(new PassWordSubmitListener(this));
	}
}
