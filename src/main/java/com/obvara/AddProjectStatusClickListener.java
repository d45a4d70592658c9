/*
 * Opens a single-choice list of statusLabels for the add-row dialog's status field, preselects the
 * current text, and hands the pick to AddProjectStatusItemListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class AddProjectStatusClickListener implements View.OnClickListener {
    final AddProjectClickListener owner;

    AddProjectStatusClickListener(AddProjectClickListener owner) {
        this.owner = owner;
    }

    /**
     * statusLabels is read without a null check, unlike projectNames in the project picker, so it
     * must be set before this click.
     */
    @Override
    public void onClick(View v) {
        // 显示列表项
        // 在这里添加一个下拉列表选择项
        int checkedItem = 0;
        // Preselects the label matching statusPickText, else the first.
        for (int i = 0; i < this.owner.owner.activity.statusLabels.length; ++i) {
            // With statusLabels {"X","Y","Z"} and field text "Z", checkedItem is 2. Text that
            // matches nothing leaves it at 0.
            if (this.owner.owner.activity.statusPickText.getText().toString().equals(this.owner.owner.activity.statusLabels[i])) {
                checkedItem = i;
                break;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.owner.activity);
        builder.setTitle("请选择")    //设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(this.owner.owner.activity.statusLabels, checkedItem, new AddProjectStatusItemListener(this)
                ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
    }
}
