package com.obvara;

import com.tools.ConfirmListener;

class SearchRefreshListener implements ConfirmListener
{
	final SearchActivity activity;

	SearchRefreshListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onConfirmed() {
		// Mode 0 starts again from page 0 and replaces the current results.
		new SearchListTask(activity, activity, 0).execute();
	}
}
