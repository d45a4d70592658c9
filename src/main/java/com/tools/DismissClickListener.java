/*
 * Dialog button handler that only closes the clicked dialog and leaves the update state as it is.
 */
package com.tools;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
	DismissClickListener(UpdateController pCtrl)
	{
		owner = pCtrl;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();	
	}
	
	private UpdateController owner;
}
