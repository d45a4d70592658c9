package com.tools;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener
{
	ResetClickListener(UpdateController pCtrl)
	{
		owner = pCtrl;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		owner.reset();
	}
	
	private UpdateController owner;
}
