/*
 * Login screen that fills its fields from the ShareLoginInfo preferences and leaves the real work
 * to helper classes. onCreate binds the views and restores the saved login name, password and
 * version choice. It shows the company code box, and hides the register link, only when the
 * company version was saved. The radio group, login button and two text links each get a listener
 * that holds this activity. LoginAuthThread, started by startLoginAuth, reports back through
 * loginHandler.
 */
package com.zenbenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.models.LoginMd;
import com.tools.CloseActivities;
import com.tools.ProgressMessageDialog;

import java.util.List;

public class LoginActivity extends Activity {
	EditText companyEdit = null;
	EditText usernameEdit = null;
	EditText passwordEdit = null;
	private Button loginButton = null;
	TextView registerText = null;
	TextView forgetPassText = null;
	private RadioGroup versionGroup = null;
	RadioButton personRadio = null;
	RadioButton companyRadio = null;
	Message authMessage;
	SharedPreferences prefs = null;
	List<LoginMd> loginList = null;
	ProgressMessageDialog loginDialog;
	String lastResult = null;
	Boolean serverReady = true;

	@SuppressLint("HandlerLeak")
	Handler loginHandler = new LoginHandler(this);

	public void startLoginAuth() {
		new LoginAuthThread(this).start();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		CloseActivities.getInstance().addActivity(LoginActivity.this);

		companyEdit = (EditText) findViewById(R.id.txt_code);
		usernameEdit = (EditText) findViewById(R.id.txt_loginname);
		passwordEdit = (EditText) findViewById(R.id.txt_password);

		forgetPassText = (TextView) findViewById(R.id.btn_forgetPass);
		// setFlags replaces all paint flags with the underline flag alone. The register link below
		// is set the same way.
		forgetPassText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

		registerText = (TextView) findViewById(R.id.btn_register);
		registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		versionGroup = (RadioGroup) findViewById(R.id.rdo_group_verson);
		personRadio = (RadioButton) findViewById(R.id.rdo_person_verson);
		companyRadio = (RadioButton) findViewById(R.id.rdo_company_verson);

		prefs = getSharedPreferences("ShareLoginInfo", Context.MODE_PRIVATE);
		usernameEdit.setText(prefs.getString("LOGINNAME", ""));
		passwordEdit.setText(prefs.getString("PASSWORD", ""));
		// APPVERSION true means personal. It defaults to true, so a first run starts on the
		// personal version.
		personRadio.setChecked(prefs.getBoolean("APPVERSION", true));
		// The company radio is derived from the personal one, so exactly one of the two starts
		// checked.
		companyRadio.setChecked(!personRadio.isChecked());

		// Only the company case changes visibility; the personal case keeps what the layout
		// declares.
		if (companyRadio.isChecked()) {
			companyEdit.setVisibility(View.VISIBLE);
			registerText.setVisibility(View.GONE);
			companyEdit.setText(prefs.getString("COMPANYCODE", ""));
		}
		versionGroup.setOnCheckedChangeListener(new LoginCompanyRadioListener(this));
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(new LoginButtonListener(this));
		registerText.setOnClickListener(new LoginRegisterClickListener(this));
		forgetPassText.setOnClickListener(new LoginForgetPassClickListener(this));
	}
}
