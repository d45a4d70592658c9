/*
 * Reads every phone row from the device contacts and rebuilds the activity's selectedItems and
 * phoneEntries as "number:name" strings. It then shows those entries in a single-choice dialog
 * whose taps go to ContactChoiceListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;

class ContactPickerOpener implements View.OnClickListener {

	final ClientAddActivity activity;

	ContactPickerOpener(ClientAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View arg0) {
		Cursor phones = activity.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
						ContactsContract.CommonDataKinds.Phone.NUMBER },
				null, null, null);
		// Clears the entries from any earlier opening so they do not pile up across taps.
		activity.selectedItems.removeAll(activity.selectedItems);

		if (phones != null) {
			while (phones.moveToNext()) {
				String phoneNumber = phones.getString(1);
				// Rows with no number are skipped, so they never appear in the dialog.
				if (TextUtils.isEmpty(phoneNumber)) {
					continue;
				}

				// Spaces and the +86 prefix are removed, so "+86 139 1234 5678" becomes
				// "13912345678".
				phoneNumber = phoneNumber.replace(" ", "");
				phoneNumber = phoneNumber.replace("+86", "");
				
				String name = phones.getString(0);
				activity.selectedItems.add(phoneNumber + ":" + name);
			}

			phones.close();
			
			// Copied into an array for the dialog builder. ContactChoiceListener indexes this same
			// array by the tapped position.
			activity.phoneEntries = new String[activity.selectedItems.size()];
			for (int i = 0; i < activity.selectedItems.size(); i++) {
				activity.phoneEntries[i] = activity.selectedItems.get(i);
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("请选择")
					.setIcon(android.R.drawable.ic_dialog_info)
					.setSingleChoiceItems(activity.phoneEntries, 0,
							new ContactChoiceListener(ContactPickerOpener.this))
					.setNegativeButton("取消", null).show();
		}
	}
}
