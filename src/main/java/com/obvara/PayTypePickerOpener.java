/*
 * Opens a single-choice dialog of pay type names with the field's current text preselected; taps
 * go to PayTypeChoiceListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class PayTypePickerOpener implements View.OnClickListener {

	final ClientAddActivity activity;

	PayTypePickerOpener(ClientAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Stays at 0, the first item, when the field is empty or matches no name. No dialog opens
		// if payTypeNames is null.
		int curIndex = 0;

		if (activity.payTypeNames != null) {
			for (int i = 0; i < activity.payTypeNames.length; i++) {
				if (activity.payTypeText.getText().toString()
						.equals(activity.payTypeNames[i])) {
					curIndex = i;
					break;
				}
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("请选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(activity.payTypeNames, curIndex,
							new PayTypeChoiceListener(PayTypePickerOpener.this))
					.setNegativeButton("取消", null).show();
		}
	}
}
