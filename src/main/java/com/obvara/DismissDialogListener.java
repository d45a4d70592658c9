/*
 * Closes the titled dialog it was given when clicked; nothing from the dialog is saved or sent.
 */
package com.obvara;

import android.view.View;

import com.tools.TitledDialog;

class DismissDialogListener implements View.OnClickListener {
    private final TitledDialog dialog;
    final FollowUpDialogClickListener owner;

    DismissDialogListener(FollowUpDialogClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
