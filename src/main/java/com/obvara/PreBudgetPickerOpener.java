/*
 * Opens a single-choice dialog of pre-budget names with the field's current text preselected; taps
 * go to PreBudgetChoiceListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class PreBudgetPickerOpener implements View.OnClickListener {

	final ClientAddActivity activity;

	PreBudgetPickerOpener(ClientAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Stays at 0, the first item, when the field is empty or matches no name. No dialog opens
		// if perBudgetNames is null.
		int curIndex = 0;

		if (activity.perBudgetNames != null) {
			for (int i = 0; i < activity.perBudgetNames.length; i++) {
				if (activity.perBudgetText.getText().toString()
						.equals(activity.perBudgetNames[i])) {
					curIndex = i;
					break;
				}
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("请选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(activity.perBudgetNames, curIndex,
							new PreBudgetChoiceListener(PreBudgetPickerOpener.this))
					.setNegativeButton("取消", null).show();
		}
	}
}
