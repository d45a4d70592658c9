/*
 * Opens ClientDetailActivity for a tapped message, passing its ClientID as an extra; an empty
 * ClientID does nothing.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageItemClickListener implements AdapterView.OnItemClickListener
{
	final MessageActivity activity;
	
	MessageItemClickListener(MessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// List positions run one ahead of items indexes: position 1 reads items.get(0).
		String clientID = (String) activity.items.get(pos-1).get("ClientID");
		if (!clientID.equals(""))
		{
			Intent intent = new Intent(activity, ClientDetailActivity.class);
			intent.putExtra("ClientID", clientID);
			activity.startActivity(intent);
		}
	}
}
