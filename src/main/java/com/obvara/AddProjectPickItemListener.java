package com.obvara;

import android.content.DialogInterface;

class AddProjectPickItemListener implements DialogInterface.OnClickListener {
    final AddProjectPickClickListener owner;

    AddProjectPickItemListener(AddProjectPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Puts the chosen project name into the add-row dialog's projectPickText, then closes the list.
        this.owner.owner.owner.activity.projectPickText.setText(this.owner.owner.owner.activity.projectNames[which]);
        dialog.dismiss();
    }
}
