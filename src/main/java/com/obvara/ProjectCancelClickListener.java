/*
 * Closes the single-entry project dialog on cancel. pubProjsText stays unchanged, because only
 * ProjectSaveClickListener writes it here.
 */
package com.obvara;

import android.view.View;
import com.tools.TitledDialog;

class ProjectCancelClickListener implements View.OnClickListener {
    private final TitledDialog dialog;
    final ProjectFollowClickListener owner;

    ProjectCancelClickListener(ProjectFollowClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
