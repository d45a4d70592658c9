/*
 * Copies the tapped jobNames entry into jobText of the activity held by the owning click listener,
 * reached through owner.activity.
 */
package com.obvara;

import android.content.DialogInterface;

class ClientAddJobItemClickListener implements DialogInterface.OnClickListener
{
	final ClientAddJobClickListener owner;

	ClientAddJobItemClickListener(ClientAddJobClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// which is the tapped row's index in jobNames; a pick also closes the dialog.
		owner.activity.jobText.setText(owner.activity.jobNames[which]);
		dialog.dismiss();
	}
}
