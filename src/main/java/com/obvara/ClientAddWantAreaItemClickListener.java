/*
 * Sets wantAreaText to the tapped wantAreaNames entry, going through the owning click listener to
 * reach the activity that holds both.
 */
package com.obvara;

import android.content.DialogInterface;

class ClientAddWantAreaItemClickListener implements DialogInterface.OnClickListener
{
	final ClientAddWantAreaClickListener owner;

	ClientAddWantAreaItemClickListener(ClientAddWantAreaClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the tapped row's index in wantAreaNames; a pick also closes the dialog.
		owner.activity.wantAreaText.setText(owner.activity.wantAreaNames[which]);
		dialog.dismiss();
	}
}
