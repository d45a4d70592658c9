/*
 * Click handler that closes the password activity it holds, returning RESULT_OK along with the
 * same intent that started that activity.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class PassWordCloseListener implements View.OnClickListener {
	// region 变量定义或初始化
	final PassWordActivity activity;

	// endreigon

	PassWordCloseListener(PassWordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
		this.activity.finish();
	}
}
