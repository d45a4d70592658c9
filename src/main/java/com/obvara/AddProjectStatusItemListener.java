package com.obvara;

import android.content.DialogInterface;

class AddProjectStatusItemListener implements DialogInterface.OnClickListener {
    final AddProjectStatusClickListener owner;

    AddProjectStatusItemListener(AddProjectStatusClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Writes the chosen status label into the add-row dialog's statusPickText and closes the list.
        this.owner.owner.owner.activity.statusPickText.setText(this.owner.owner.owner.activity.statusLabels[which]);
        dialog.dismiss();
    }
}
