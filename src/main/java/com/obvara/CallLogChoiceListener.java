/*
 * Fills the client name and telephone fields from the call-log entry picked in the list.
 */
package com.obvara;

import android.content.DialogInterface;

class CallLogChoiceListener implements DialogInterface.OnClickListener {
    final CallLogClickListener owner;

    CallLogChoiceListener(CallLogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Entries are "number:name" or a bare number. "5550100:Sales" sets the telephone to
        // 5550100 and the name to Sales, while "5550100" sets the telephone and clears the name.
        if (this.owner.activity.phoneEntries[which].contains(":")) {
            String[] items = this.owner.activity.phoneEntries[which].split(":", -1);
            this.owner.activity.clientNameText.setText(items[1]);
            this.owner.activity.telephoneText.setText(items[0]);
        } else {
            this.owner.activity.clientNameText.setText("");
            this.owner.activity.telephoneText.setText(this.owner.activity.phoneEntries[which]);
        }
        dialog.dismiss();
    }
}
