/*
 * Replaces pubProjsText with the single chosen project and status joined as project->status, for
 * example "A->x", then closes the dialog.
 */
package com.obvara;

import android.view.View;
import com.tools.TitledDialog;

class ProjectSaveClickListener implements View.OnClickListener {
    final ProjectFollowClickListener owner;
    private final TitledDialog dialog;

    ProjectSaveClickListener(ProjectFollowClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.owner.activity.pubProjsText.setText(this.owner.activity.projectPickText.getText().toString() + "->" + this.owner.activity.statusPickText.getText().toString());
        dialog.dismiss();
    }
}
