package com.obvara;

import com.tools.DismissListener;

class SearchLoadMoreListener implements DismissListener
{
	final SearchActivity activity;

	SearchLoadMoreListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDismissed() {
		// Mode 1 fetches the next page and appends it to the results.
		new SearchListTask(activity, activity, 1).execute();
	}
}
