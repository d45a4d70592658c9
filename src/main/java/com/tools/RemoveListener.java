/*
 * Callback for an item removed from RefreshListView, given the removal direction and the item's
 * position.
 */
package com.tools;

public interface RemoveListener
{
	void onItemRemoved(RefreshListView.RemoveDirection direction, int position);
}
