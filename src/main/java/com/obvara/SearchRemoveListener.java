/*
 * Empty handler for item-removal callbacks on the search list; neither the items nor the adapter
 * change.
 */
package com.obvara;

import com.tools.RefreshListView.RemoveDirection;
import com.tools.RemoveListener;

class SearchRemoveListener implements RemoveListener
{
	final SearchActivity activity;

	SearchRemoveListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemRemoved(RemoveDirection direction, int position) {
	}
}
