/*
 * Handles a filter choice: sets the title to match, stores the item id in messageStatus, shows the
 * loading layout and reloads from page 0 with a mode 0 task.
 */
package com.obvara;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

class MessageFilterItemListener implements PopupMenu.OnMenuItemClickListener 
{
	final MessageFilterClickListener parent;
	
    MessageFilterItemListener(MessageFilterClickListener parent) {
		super();
		this.parent = parent;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		// Any id other than TYPE_UNREAD gets the second title, as the menu holds only those two
		// items.
		if (menuItem.getItemId() == MessageActivity.TYPE_UNREAD)
		{
			parent.activity.titleView.setText("未读消息");
		}
		else
		{
			parent.activity.titleView.setText("已读消息");
		}
		
		// messageStatus holds the status filter (1 or 2).
		parent.activity.messageStatus = menuItem.getItemId();
		parent.activity.refreshLayout.setVisibility(View.VISIBLE); 
		// The status is stored first because the task reads it when building its request.
		new MessageLoadTask(parent.activity, parent.activity, 0).execute();
		
		return true;
	}
}
