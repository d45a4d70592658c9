/*
 * Opens ClientListActivity and passes blackText's text under the "ClientListTitle" extra, the same
 * key the other list openers here use.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ClientBlackListOpener implements View.OnClickListener
{
	final ClientActivity activity;
	
	ClientBlackListOpener(ClientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent=new Intent(activity, ClientListActivity.class);
		Bundle bl = new Bundle();
		// The list title is blackText as it reads at click time.
		bl.putString("ClientListTitle", activity.blackText.getText().toString());
		intent.putExtras(bl);
		// The activity is started without a result request, so nothing comes back to
		// ClientActivity.
		activity.startActivity(intent);
	}
}
