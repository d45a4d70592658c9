/*
 * Reloads search results from the first page by running SearchListTask in mode 0, which resets
 * currentPage and clears items.
 */
package com.obvara;

import com.tools.RefreshListener;

class SearchRefreshListener implements RefreshListener
{
	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onRefresh() {
		new SearchListTask(activity, activity, 0).execute();
	}
}
