package com.obvara;

import com.tools.DismissListener;

/**
 * Load-more fetches the next page (mode 1).
 */
class MessageLoadMoreListener implements DismissListener
{
	final MessageActivity activity;
	
    MessageLoadMoreListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		new MessageLoadTask(activity, activity, 1).execute();
	}
}
