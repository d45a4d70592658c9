/*
 * When the list asks for more, starts a mode 1 task, which advances pageNumber and appends the
 * next page.
 */
package com.obvara;

import com.tools.LoadMoreListener;

class MessageLoadMoreListener implements LoadMoreListener
{
	final MessageActivity activity;
	
    MessageLoadMoreListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		new MessageLoadTask(activity, activity, 1).execute();
	}
}
