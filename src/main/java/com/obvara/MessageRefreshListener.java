/*
 * On refresh, starts a mode 0 task, which resets pageNumber to 0 and replaces the list with the
 * first page.
 */
package com.obvara;

import com.tools.RefreshListener;

class MessageRefreshListener implements RefreshListener
{
	final MessageActivity activity;
	
    MessageRefreshListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new MessageLoadTask(activity, activity, 0).execute();
	}
}
