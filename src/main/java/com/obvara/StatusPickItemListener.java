package com.obvara;

import android.content.DialogInterface;

class StatusPickItemListener implements DialogInterface.OnClickListener {
    final StatusPickClickListener owner;

    StatusPickItemListener(StatusPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Writes the chosen status label into statusPickText and closes the list.
        this.owner.owner.activity.statusPickText.setText(this.owner.owner.activity.statusLabels[which]);
        dialog.dismiss();
    }
}
