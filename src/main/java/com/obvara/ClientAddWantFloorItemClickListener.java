/*
 * Sets wantFloorText to the tapped wantFloorNames entry, going through the owning click listener
 * to reach the activity that holds both.
 */
package com.obvara;

import android.content.DialogInterface;

class ClientAddWantFloorItemClickListener implements DialogInterface.OnClickListener
{
	final ClientAddWantFloorClickListener owner;

	ClientAddWantFloorItemClickListener(ClientAddWantFloorClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the tapped row's index in wantFloorNames; a pick also closes the dialog.
		owner.activity.wantFloorText.setText(owner.activity.wantFloorNames[which]);
		dialog.dismiss();
	}
}
