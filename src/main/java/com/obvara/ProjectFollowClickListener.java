/*
 * Opens one of two project dialogs, depending on pubProjsText. When it holds text, each
 * project->status line becomes a row in the activity's items, shown in a list dialog whose add,
 * save and cancel buttons go to other listeners. Otherwise a single-entry dialog picks one project
 * and one status. Both paths store their views on the activity, where the child listeners read
 * them.
 */
package com.obvara;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.zenbenix.R;
import com.tools.TitledDialog;

import java.util.HashMap;

class ProjectFollowClickListener implements View.OnClickListener {
    final ClientAddActivity activity;

    ProjectFollowClickListener(ClientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!this.activity.pubProjsText.getText().toString().equals("")) {
            TitledDialog dialog = new TitledDialog(this.activity,
                    R.layout.dialog_pubproj_rel, "关注项目");

            // 清空
            this.activity.items.clear();
            // items is cleared first, so the rows come only from the current text. For example,
            // "A->x\nB->y" gives two rows.
            String[] projectItems = activity.pubProjsText.getText().toString().split("\n");
            for (String projectItem : projectItems) {
                // Each line must contain "->", as the save listeners write it, so that values[1]
                // exists.
                String[] values = projectItem.split("->");

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("ProjectName", values[0]);
                map.put("DealStatus", values[1]);
                this.activity.items.add(map);
            }

            this.activity.listView = (ListView) dialog.findViewById(R.id.pubprojrel_listView);

            this.activity.listAddButton = (Button) dialog.findViewById(R.id.btn_projrel_add);
            this.activity.listSaveButton = (Button) dialog.findViewById(R.id.btn_projrel_save);
            this.activity.listCancelButton = (Button) dialog.findViewById(R.id.btn_projrel_cancel);

            // The adapter is bound to the same items list, so rows added by AddProjectSaveListener
            // appear after notifyDataSetChanged.
            this.activity.adapter = new SimpleAdapter(this.activity, this.activity.items,
                    R.layout.projrel_list_item,
                    new String[]{"ProjectName", "DealStatus"},
                    new int[]{R.id.txt_projrel_proj, R.id.txt_projrel_status}
            );
            this.activity.listView.setAdapter(this.activity.adapter);

            // AddProjectClickListener reassigns projectPickText, statusPickText, sendButton and
            // cancelButton, so after it runs those fields point at the add-row dialog.
            this.activity.listAddButton.setOnClickListener(new AddProjectClickListener(this));

            this.activity.listCancelButton.setOnClickListener(new ProjectDialogCancelListener(this, dialog));
            this.activity.listSaveButton.setOnClickListener(new ProjectDialogSaveListener(this, dialog));
            dialog.show();
        } else {
            TitledDialog dialog = new TitledDialog(this.activity,
                    R.layout.dialog_proj_status, "关注项目");

            // projectPickText holds the chosen project and statusPickText the status.
            // ProjectSaveClickListener joins them as "project->status".
            this.activity.projectPickText = (EditText) dialog.findViewById(R.id.txt_pubproj_projs);
            this.activity.statusPickText = (EditText) dialog.findViewById(R.id.txt_pubproj_status);
            this.activity.sendButton = (Button) dialog.findViewById(R.id.btn_pubproj_save);
            this.activity.cancelButton = (Button) dialog.findViewById(R.id.btn_pubproj_cancel);

            this.activity.projectPickText.setOnClickListener(new ProjectPickClickListener(this));
            this.activity.statusPickText.setOnClickListener(new StatusPickClickListener(this));

            this.activity.sendButton.setOnClickListener(new ProjectSaveClickListener(this, dialog));
            this.activity.cancelButton.setOnClickListener(new ProjectCancelClickListener(this, dialog));
            dialog.show();
        }
    }
}
