/*
 * Copies the tapped project name into entProjsText and closes the dialog, reaching the activity
 * through the owning click listener.
 */
package com.obvara;

import android.content.DialogInterface;

class EntProjectPickItemListener implements DialogInterface.OnClickListener {
    final EntProjectPickClickListener owner;

    EntProjectPickItemListener(EntProjectPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // "which" indexes the same projectNames array the dialog was built from.
        this.owner.activity.entProjsText.setText(this.owner.activity.projectNames[which]);
        // Closing on the tap itself means the single-choice list needs no confirm button.
        dialog.dismiss();
    }
}
