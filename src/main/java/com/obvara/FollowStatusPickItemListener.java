/*
 * Writes the tapped statusLabels entry into statusEditText, reaching the activity two levels up
 * through owner.owner.
 */
package com.obvara;

import android.content.DialogInterface;

class FollowStatusPickItemListener implements DialogInterface.OnClickListener {
    final FollowStatusPickClickListener owner;

    FollowStatusPickItemListener(FollowStatusPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.owner.activity.statusEditText.setText(owner.owner.activity.statusLabels[which]);
        // The dialog closes on the first tap, so the choice needs no confirm step.
        dialog.dismiss();
    }
}
