/*
 * Closes the update prompt first, then calls UpdateController.startDownload to show the progress
 * dialog and begin the download.
 */
package com.tools;

import android.content.DialogInterface;

class StartDownloadListener implements DialogInterface.OnClickListener
{
	StartDownloadListener(UpdateController pCtrl)
	{
		owner = pCtrl;
	}

	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		owner.startDownload();
	}
	
	private UpdateController owner;
}
