/*
 * Puts the tapped statusLabels entry into statusText, reaching both through the owning click
 * listener's activity, and closes the dialog on that single tap.
 */
package com.obvara;

import android.content.DialogInterface;

class ClientAddStatusPickItemListener implements DialogInterface.OnClickListener {
    final ClientAddStatusPickClickListener owner;

    ClientAddStatusPickItemListener(ClientAddStatusPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Copies the chosen label into statusText and closes the list.
        this.owner.activity.statusText.setText(this.owner.activity.statusLabels[which]);
        dialog.dismiss();
    }
}
