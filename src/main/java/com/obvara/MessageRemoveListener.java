package com.obvara;

import com.tools.RefreshListView.RemoveDirection;
import com.tools.RemoveListener;

import java.util.HashMap;

/**
 * Handles swipe removal in the message list.
 */
class MessageRemoveListener implements RemoveListener
{
	final MessageActivity activity;
	
    MessageRemoveListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemRemoved(RemoveDirection direction, int pos) {
		// only unread messages can be removed, which marks them as read
		if (activity.messageStatus == MessageActivity.TYPE_UNREAD)
		{
			// Adapter positions are one ahead of items, as in MessageItemClickListener.
			HashMap<String, Object> remove = activity.items.get(pos - 1);
			// messageID carries the message id to the mode 2 task.
			activity.messageID = remove.get("MessageID").toString();
			
			// The row is removed locally before the server update, so the list does not wait on
			// the network.
			activity.items.remove(pos - 1);
			activity.adapter.notifyDataSetChanged();
			
			new MessageLoadTask(activity, activity, 2).execute();
		}
	}
}
