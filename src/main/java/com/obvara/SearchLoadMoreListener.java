/*
 * Loads the next search page by running SearchListTask in mode 1, which increments currentPage
 * before requesting.
 */
package com.obvara;

import com.tools.LoadMoreListener;

class SearchLoadMoreListener implements LoadMoreListener
{
	final SearchActivity activity;

	SearchLoadMoreListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLoadMore() {
		new SearchListTask(activity, activity, 1).execute();
	}
}
