/*
 * Opens a single-choice dialog of respond-price names with the field's current text preselected;
 * taps go to RespondPriceChoiceListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class RespondPricePickerOpener implements View.OnClickListener {

	final ClientAddActivity activity;

	RespondPricePickerOpener(ClientAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		// Stays at 0, the first item, when the field is empty or matches no name. No dialog opens
		// if respondPriceNames is null.
		int curIndex = 0;

		if (activity.respondPriceNames != null) {
			for (int i = 0; i < activity.respondPriceNames.length; i++) {
				if (activity.respondPriceText.getText().toString()
						.equals(activity.respondPriceNames[i])) {
					curIndex = i;
					break;
				}
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("请选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(activity.respondPriceNames, curIndex,
							new RespondPriceChoiceListener(RespondPricePickerOpener.this))
					.setNegativeButton("取消", null).show();
		}
	}
}
