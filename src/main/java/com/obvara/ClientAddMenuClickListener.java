/*
 * Handles the add button on the client screen: when the global login type is 1 it shows a two-item
 * popup whose choice ClientAddMenuItemClickListener acts on, otherwise it starts ClientAddActivity
 * straight away in new-client mode.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.tools.GlobalVar;

class ClientAddMenuClickListener implements View.OnClickListener
{
	final ClientActivity activity;

	ClientAddMenuClickListener(ClientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// loginType 1 offers a menu with add client and add project; otherwise client add opens
		// directly.
		if(GlobalVar.loginType == 1)
		{						
			PopupMenu popup = new PopupMenu(activity, v);  
			// Ids 1 and 2 are what ClientAddMenuItemClickListener checks; it treats any id other
			// than 1 as add project.
			popup.getMenu().add(Menu.NONE,1, Menu.NONE, "添加客户");
			popup.getMenu().add(Menu.NONE,2, Menu.NONE, "添加楼盘");
			popup.setOnMenuItemClickListener(new ClientAddMenuItemClickListener(this));
			popup.show(); 
		} 
		else 
		{
			Intent intent = new Intent(activity,ClientAddActivity.class);
			Bundle bl = new Bundle();
			bl.putInt("HandlerFlag", ClientAddActivity.FLAG_NEW);
			intent.putExtras(bl);
			activity.startActivity(intent);
		}
	}
}
