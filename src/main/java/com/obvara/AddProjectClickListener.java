/*
 * Builds and shows the single-entry dialog on top of the project list dialog. It wires the
 * dialog's two pick fields and two buttons to add-row listeners, and each of those listeners
 * reaches the activity through owner. Save adds one row to the activity's items, and cancel only
 * closes the dialog.
 */
package com.obvara;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zenbenix.R;
import com.tools.TitledDialog;

/**
 * Opens the single-entry dialog from the list dialog. It reassigns the activity's projectPickText,
 * statusPickText and buttons, so those fields now point at this new dialog.
 */
class AddProjectClickListener implements View.OnClickListener {
    final ProjectFollowClickListener owner;

    AddProjectClickListener(ProjectFollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        TitledDialog dialog = new TitledDialog(this.owner.activity,
                R.layout.dialog_proj_status, "关注项目");

        this.owner.activity.projectPickText = (EditText) dialog.findViewById(R.id.txt_pubproj_projs);
        this.owner.activity.statusPickText = (EditText) dialog.findViewById(R.id.txt_pubproj_status);
        this.owner.activity.sendButton = (Button) dialog.findViewById(R.id.btn_pubproj_save);
        this.owner.activity.cancelButton = (Button) dialog.findViewById(R.id.btn_pubproj_cancel);

        // Both pick listeners read projectPickText and statusPickText from the activity, so these
        // fields must be assigned above before any click can arrive.
        this.owner.activity.projectPickText.setOnClickListener(new AddProjectPickClickListener(this));
        this.owner.activity.statusPickText.setOnClickListener(new AddProjectStatusClickListener(this));

        // The same dialog instance goes to save and to cancel, so either one can dismiss it.
        this.owner.activity.sendButton.setOnClickListener(new AddProjectSaveListener(this, dialog));
        this.owner.activity.cancelButton.setOnClickListener(new AddProjectCancelListener(this, dialog));
        dialog.show();
    }
}
