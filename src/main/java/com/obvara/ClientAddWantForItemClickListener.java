/*
 * Sets wantForText to the tapped wantForNames entry, going through the owning click listener to
 * reach the activity that holds both.
 */
package com.obvara;

import android.content.DialogInterface;

class ClientAddWantForItemClickListener implements DialogInterface.OnClickListener
{
	final ClientAddWantForClickListener owner;

	ClientAddWantForItemClickListener(ClientAddWantForClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the tapped row's index in wantForNames; a pick also closes the dialog.
		owner.activity.wantForText.setText(owner.activity.wantForNames[which]);
		dialog.dismiss();
	}
}
