/*
 * Checks the three password fields of PassWordActivity before any network call, and starts
 * PassWordUpdateTask only when all three are filled and the new and confirm fields match.
 */
package com.obvara;

import android.view.View;
import android.widget.Toast;

class PassWordSubmitListener implements View.OnClickListener {
	// region 变量定义或初始化
	final PassWordActivity activity;

	// endreigon

	PassWordSubmitListener(PassWordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		// Fields are not trimmed, so a field of spaces counts as filled; each failed check shows
		// one toast and stops there.
		if (this.activity.oldPassword.getText().toString().equals("")
				|| this.activity.newPassword.getText().toString().equals("")
				|| this.activity.verifyPassword.getText().toString().equals("")) {
			Toast.makeText(this.activity, "请填写完整信息！", Toast.LENGTH_SHORT).show();
		} else if (!this.activity.newPassword.getText().toString()
				.equals(this.activity.verifyPassword.getText().toString())) {
			Toast.makeText(this.activity, "确认密码不一致！", Toast.LENGTH_SHORT).show();
		} else {
			new PassWordUpdateTask(this.activity, this.activity)
					.execute();
		}
	}
}
