/*
 * Handles a tap in the contact dialog. An entry in the form "number:name" is split at the colon to
 * fill the phone and name fields, and then the dialog closes.
 */
package com.obvara;

import android.content.DialogInterface;

class ContactChoiceListener implements DialogInterface.OnClickListener {

	final ContactPickerOpener opener;

	ContactChoiceListener(ContactPickerOpener opener) {
		this.opener = opener;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (opener.activity.phoneEntries[which].contains(":")) {
			String[] temp = opener.activity.phoneEntries[which].split(":", -1);
			
			opener.activity.clientNameText.setText(temp[1]);
			opener.activity.telephoneText.setText(temp[0]);
		}

		dialog.dismiss();
	}
}
