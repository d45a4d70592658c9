/*
 * Sends a password change for the logged-in member to the UpdateEntPassWord web service on a
 * background thread, then reports the reply on the UI thread. The result passes through the
 * activity's reply and callSucceeded fields. The background step writes them and the post-execute
 * step reads them, and AsyncTask runs the two in that order.
 */
package com.obvara;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class PassWordUpdateTask extends AsyncTask<Void, Void, Void> {
	// region 变量定义或初始化
	final PassWordActivity activity;

	// endreigon

	public PassWordUpdateTask(PassWordActivity activity, Context context) {
		this.activity = activity;
	}

	protected Void runUpdate(Void... params) {
		List<BasicNameValuePair> rawParams = new ArrayList<BasicNameValuePair>();
		rawParams.add(new BasicNameValuePair("memberID",GlobalVar.loginInfo.getMemberID()));
		try {
			// Both passwords are sent as MD5 hex digests made by FormatUtils, not as the typed
			// text.
			rawParams.add(new BasicNameValuePair("oldPass",FormatUtils.md5Hex(this.activity.oldPassword.getText().toString())));
			rawParams.add(new BasicNameValuePair("newPass",FormatUtils.md5Hex(this.activity.newPassword.getText().toString())));
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		try {
			// The flag is cleared first and set only after the call returns, so any exception
			// leaves it false and showResult shows the network error.
			this.activity.callSucceeded = false;
			this.activity.reply = GlobalVar.callWebService("UpdateEntPassWord", rawParams);
			this.activity.callSucceeded = true;
		} catch (Exception ex) {
			this.activity.callSucceeded = false;
		}
		return null;
	}

	protected void showResult(Void aVoid) {
		super.onPostExecute(aVoid);
		if (this.activity.callSucceeded) {
			// Any reply other than differ or non-exist counts as success, which returns RESULT_OK
			// with the starting intent and closes the screen.
			if (this.activity.reply.equals("differ")) {
				Toast.makeText(this.activity, "旧密码填写错误，修改失败！", Toast.LENGTH_SHORT).show();
			} else if (this.activity.reply.equals("non-exist")) {
				Toast.makeText(this.activity, "不存在该用户！", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(activity, "修改成功！", Toast.LENGTH_SHORT).show();
				this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
				this.activity.finish();
			}
		} else {
			Toast.makeText(this.activity, "操作失败，请检查网络！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		return runUpdate(params);
	}

	@Override
	protected void onPostExecute(Void aVoid) {
		showResult(aVoid);
	}
}
