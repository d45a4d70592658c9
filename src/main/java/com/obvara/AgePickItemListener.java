/*
 * Writes the tapped ageNames entry into ageText through the owning click listener's activity.
 */
package com.obvara;

import android.content.DialogInterface;

class AgePickItemListener implements DialogInterface.OnClickListener {
    final AgePickClickListener owner;

    AgePickItemListener(AgePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Copies the chosen entry into ageText and closes the list.
        this.owner.activity.ageText.setText(this.owner.activity.ageNames[which]);
        // Dismissing here closes the list on the first tap, so no confirm button is needed.
        dialog.dismiss();
    }
}
