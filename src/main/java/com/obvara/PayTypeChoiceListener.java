/*
 * Writes the pay type name at the tapped index into the form's pay type field, then dismisses the
 * dialog.
 */
package com.obvara;

import android.content.DialogInterface;

class PayTypeChoiceListener implements DialogInterface.OnClickListener {

	final PayTypePickerOpener opener;

	PayTypeChoiceListener(PayTypePickerOpener opener) {
		this.opener = opener;
	}

	public void onClick(DialogInterface dialog, int which) {
		opener.activity.payTypeText.setText(opener.activity.payTypeNames[which]);

		dialog.dismiss();
	}
}
