/*
 * Closes the search screen, returning RESULT_OK and its own starting intent to the caller.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class SearchCloseListener implements View.OnClickListener {
	// region 变量定义或初始化
	final SearchActivity activity;

	// endregion

	SearchCloseListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.setResult(Activity.RESULT_OK, this.activity.getIntent());
		this.activity.finish();
	}
}
