/*
 * Closes the project list dialog. Rows added to items stay in memory, but pubProjsText is not
 * rewritten.
 */
package com.obvara;

import android.view.View;

import com.tools.TitledDialog;

class ProjectDialogCancelListener implements View.OnClickListener {
    private final TitledDialog dialog;
    final ProjectFollowClickListener owner;

    ProjectDialogCancelListener(ProjectFollowClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
