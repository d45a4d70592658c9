/*
 * Shows a popup menu anchored at the clicked view with two filter items whose ids are TYPE_UNREAD
 * and TYPE_READ; MessageFilterItemListener then stores the chosen id as the status filter.
 */
package com.obvara;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

class MessageFilterClickListener implements View.OnClickListener
{
	final MessageActivity activity;
	
    MessageFilterClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PopupMenu popupMenu = new PopupMenu(activity, view);
		popupMenu.getMenu().add(Menu.NONE, MessageActivity.TYPE_UNREAD, 0, "未读消息");
		popupMenu.getMenu().add(Menu.NONE, MessageActivity.TYPE_READ, 0, "已读消息");
		popupMenu.setOnMenuItemClickListener(new MessageFilterItemListener(this));
		popupMenu.show();
	}
}
