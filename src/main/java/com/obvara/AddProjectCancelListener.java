/*
 * Closes the add-row dialog when its cancel button is pressed, and leaves the activity's items
 * list and list adapter as they were.
 */
package com.obvara;

import android.view.View;

import com.tools.TitledDialog;

class AddProjectCancelListener implements View.OnClickListener {
    final AddProjectClickListener owner;
    private final TitledDialog dialog;

    AddProjectCancelListener(AddProjectClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
