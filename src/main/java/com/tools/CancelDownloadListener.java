/*
 * Dialog button handler that closes the dialog and sets cancelDownload, which ApkDownloadThread
 * checks after each written chunk.
 */
package com.tools;

import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnClickListener
{
	CancelDownloadListener(UpdateController owner)
	{
		this.owner = owner;
	}
	
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		owner.cancelDownload = true;
	}
	
	private UpdateController owner;
}
