/*
 * Opens ClientListActivity with dealText's current text as the "ClientListTitle" extra.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ClientDealListOpener implements View.OnClickListener
{
	final ClientActivity activity;

	ClientDealListOpener(ClientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// The explicit intent names ClientListActivity directly, so no intent filter is involved.
		Intent intent=new Intent(activity, ClientListActivity.class);
		Bundle bl = new Bundle();
		// The list title is dealText as it reads at click time.
		bl.putString("ClientListTitle", activity.dealText.getText().toString());
		intent.putExtras(bl);
		// No result is requested back.
		activity.startActivity(intent);
	}
}
