/*
 * Negative button of the rename dialog. It only dismisses the dialog, so no request string is
 * built and no task runs.
 */
package com.belratia;

import android.content.DialogInterface;

class RenameCancelListener implements DialogInterface.OnClickListener {
	final RenameClickListener parentListener;

	RenameCancelListener(RenameClickListener parentListener) {
		this.parentListener = parentListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
