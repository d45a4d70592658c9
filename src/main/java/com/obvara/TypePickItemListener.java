package com.obvara;

import android.content.DialogInterface;

class TypePickItemListener implements DialogInterface.OnClickListener {
    final TypePickClickListener owner;

    TypePickItemListener(TypePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Copies the chosen entry into ageText and closes the list.
        this.owner.activity.ageText.setText(this.owner.activity.ageNames[which]);
        dialog.dismiss();
    }
}
