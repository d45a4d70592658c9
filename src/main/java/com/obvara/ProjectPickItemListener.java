package com.obvara;

import android.content.DialogInterface;

class ProjectPickItemListener implements DialogInterface.OnClickListener {
    final ProjectPickClickListener owner;

    ProjectPickItemListener(ProjectPickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Copies the chosen project name into projectPickText and closes the list.
        this.owner.owner.activity.projectPickText.setText(this.owner.owner.activity.projectNames[which]);
        dialog.dismiss();
    }
}
