/*
 * Acts on the choice made in the popup built by ClientAddMenuClickListener, starting the next
 * activity from that listener's ClientActivity.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;

class ClientAddMenuItemClickListener implements PopupMenu.OnMenuItemClickListener
{
	final ClientAddMenuClickListener owner;

	ClientAddMenuItemClickListener(ClientAddMenuClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) 
	{
		// Id 1 opens ClientAddActivity in FLAG_NEW mode, like the direct path; every other id,
		// which from that popup can only be 2, opens PubProjsActivity with no extras.
		if (item.getItemId() == 1)
		{
			Intent intent = new Intent(owner.activity,ClientAddActivity.class);
			Bundle bl = new Bundle();
			bl.putInt("HandlerFlag", ClientAddActivity.FLAG_NEW);
			intent.putExtras(bl);
			owner.activity.startActivity(intent);
		} 
		else 
		{
			Intent intent = new Intent(owner.activity,PubProjsActivity.class);
			owner.activity.startActivity(intent);
		}

		return true;
	}
}
