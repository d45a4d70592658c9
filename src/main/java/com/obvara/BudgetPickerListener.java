/*
 * Dialog click handler that copies the budget name at the tapped index into the add-client form's
 * budget field, then closes the dialog.
 */
package com.obvara;

import android.content.DialogInterface;

class BudgetPickerListener implements DialogInterface.OnClickListener {

	final ClientAddBudgetClickListener holder;

	BudgetPickerListener(ClientAddBudgetClickListener holder) {
		this.holder = holder;
	}

	public void onClick(DialogInterface dialog, int which) {
		holder.activity.budgetText.setText(holder.activity.budgetNames[which]);

		dialog.dismiss();
	}
}
