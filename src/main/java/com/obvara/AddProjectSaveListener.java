/*
 * Adds the project and status chosen in the add-row dialog as one new row in the activity's items,
 * then refreshes the list.
 */
package com.obvara;

import android.view.View;

import com.tools.TitledDialog;

import java.util.HashMap;

class AddProjectSaveListener implements View.OnClickListener {
    final AddProjectClickListener owner;
    private final TitledDialog dialog;

    AddProjectSaveListener(AddProjectClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, String> map = new HashMap<String, String>();
        // The keys must match the from-keys given to the SimpleAdapter. pubProjsText is rewritten
        // only later, by the list dialog's save.
        map.put("ProjectName", this.owner.owner.activity.projectPickText.getText().toString());
        map.put("DealStatus", this.owner.owner.activity.statusPickText.getText().toString());
        this.owner.owner.activity.items.add(map);
        // Without notifyDataSetChanged the list view would keep showing the old rows.
        this.owner.owner.activity.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
