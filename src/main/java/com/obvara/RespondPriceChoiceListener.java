/*
 * Copies the tapped entry of respondPriceNames into the respond-price field, then dismisses the
 * dialog.
 */
package com.obvara;

import android.content.DialogInterface;

class RespondPriceChoiceListener implements DialogInterface.OnClickListener {

	final RespondPricePickerOpener opener;

	RespondPriceChoiceListener(RespondPricePickerOpener opener) {
		this.opener = opener;
	}

	public void onClick(DialogInterface dialog, int which) {
		opener.activity.respondPriceText.setText(opener.activity.respondPriceNames[which]);

		dialog.dismiss();
	}
}
