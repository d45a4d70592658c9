/*
 * Screen used both to register and to change a password. The IsRegister extra chooses between them
 * and defaults to register; here it only sets the title. onCreate binds the phone, code and
 * password fields and gives each button a listener that holds this activity: back goes to
 * RegisterFinishListener, get-code to VerifyCodeClickListener and submit to
 * RegisterSubmitListener. A VerifyCountdownTimer is created up front for the code button.
 */
package com.zenbenix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.tools.CloseActivities;

public class RegisterActivity extends Activity {

	private Button backButton = null;
	private TextView titleText = null;
	Button getCodeButton = null;
	private Button registerButton = null;
	EditText phoneEdit = null;
	EditText verifyEdit = null;
	EditText passwordEdit = null;
	/**
	 * These package-level fields hold request inputs and results so that the listener classes,
	 * which hold this activity, can read and write them.
	 */
	String phoneNumber = null;
	String messageText = null;
	String password = null;
	String memberInfo = null;
	String verifyCode = null;
	String response = null;
	boolean requestSucceeded = false;
	boolean isRegister = true;
	VerifyCountdownTimer countDownTimer = null;

	private static final int STATE_NONE = 0;
	private static final int STATE_SENT = 1;
	private static final int STATE_DONE = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		CloseActivities.getInstance().addActivity(RegisterActivity.this);

		titleText = (TextView) findViewById(R.id.txt_reg_title);
		backButton = (Button) findViewById(R.id.btn_regis_back);
		getCodeButton = (Button) findViewById(R.id.btn_get_verifu);
		registerButton = (Button) findViewById(R.id.btn_reg_register);
		phoneEdit = (EditText) findViewById(R.id.txt_reg_phoneNum);
		verifyEdit = (EditText) findViewById(R.id.txt_reg_verify);
		passwordEdit = (EditText) findViewById(R.id.txt_reg_password);
		// 60000 ms in total with 1000 ms ticks gives a 60-second countdown that ticks once per
		// second.
		countDownTimer = new VerifyCountdownTimer(this, 60000L, 1000L);

		isRegister = getIntent().getBooleanExtra("IsRegister", true);

		if (isRegister) {
			titleText.setText("注册");
		} else {
			titleText.setText("修改密码");
		}

		backButton.setOnClickListener(new RegisterFinishListener(this));
		getCodeButton.setOnClickListener(new VerifyCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitListener(this));

	}
}
