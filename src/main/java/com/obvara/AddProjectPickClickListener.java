/*
 * Opens a single-choice list of the activity's projectNames when the add-row dialog's project
 * field is clicked, and does nothing while projectNames is null. AddProjectPickItemListener
 * handles the chosen item and writes it back into projectPickText.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class AddProjectPickClickListener implements View.OnClickListener {
    final AddProjectClickListener owner;

    AddProjectPickClickListener(AddProjectClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 显示列表项
        if (this.owner.owner.activity.projectNames != null) {
            // 在这里添加一个下拉列表选择项
            int checkedItem = 0;
            // Preselects the name equal to projectPickText, else index 0.
            for (int i = 0; i < this.owner.owner.activity.projectNames.length; ++i) {
                // With projectNames {"A","B"} and field text "B", checkedItem becomes 1. Text that
                // matches no name leaves it at 0.
                if (this.owner.owner.activity.projectPickText.getText().toString().equals(this.owner.owner.activity.projectNames[i])) {
                    checkedItem = i;
                    break;
                }
            }
            // The negative button has a null listener, so cancel closes the list without changing
            // projectPickText.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
            builder.setTitle("请选择")    //设置对话框标题
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setSingleChoiceItems(this.owner.owner.activity.projectNames, checkedItem, new AddProjectPickItemListener(this)
                    ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
        }
    }
}
