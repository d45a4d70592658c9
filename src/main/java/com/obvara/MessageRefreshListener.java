package com.obvara;

import com.tools.ConfirmListener;

/**
 * Pull-to-refresh reloads from page 0 (mode 0).
 */
class MessageRefreshListener implements ConfirmListener
{
	final MessageActivity activity;
	
    MessageRefreshListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConfirmed() {
		new MessageLoadTask(activity, activity, 0).execute();
	}
}
