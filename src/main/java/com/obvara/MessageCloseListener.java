/*
 * Closes the message screen on click, setting RESULT_OK with its own starting intent before
 * finishing.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class MessageCloseListener implements View.OnClickListener
{
	final MessageActivity activity;
	
    MessageCloseListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
