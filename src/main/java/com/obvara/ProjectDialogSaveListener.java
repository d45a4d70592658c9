/*
 * Writes every row of the activity's items back into pubProjsText as project->status lines, then
 * closes the list dialog.
 */
package com.obvara;

import android.view.View;

import com.tools.TitledDialog;

import java.util.HashMap;

class ProjectDialogSaveListener implements View.OnClickListener {
    final ProjectFollowClickListener owner;
    private final TitledDialog dialog;

    ProjectDialogSaveListener(ProjectFollowClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String strProjStatus = "";
        for (HashMap<String, String> map : this.owner.activity.items) {
            strProjStatus += "\n" + map.get("ProjectName") + "->" + map.get("DealStatus");
        }
        // Each row adds a leading newline, so the first newline is removed. Rows A/x and B/y give
        // "A->x\nB->y", and no rows leave an empty string.
        strProjStatus = strProjStatus.replaceFirst("\n", "");
        this.owner.activity.pubProjsText.setText(strProjStatus);
        this.dialog.dismiss();
    }
}
