/*
 * Copies the tapped entry of perBudgetNames into perBudgetText, the pre-budget field, then
 * dismisses the dialog.
 */
package com.obvara;

import android.content.DialogInterface;

class PreBudgetChoiceListener implements DialogInterface.OnClickListener {

	final PreBudgetPickerOpener opener;

	PreBudgetChoiceListener(PreBudgetPickerOpener opener) {
		this.opener = opener;
	}

	public void onClick(DialogInterface dialog, int which) {
		opener.activity.perBudgetText.setText(opener.activity.perBudgetNames[which]);

		dialog.dismiss();
	}
}
