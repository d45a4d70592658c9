package com.obvara;

import android.app.AlertDialog;
import android.view.View;

/**
 * Status picker for the single-entry dialog, writing into statusPickText. statusLabels is read without
 * a null check, so it must be set first.
 */
class StatusPickClickListener implements View.OnClickListener {
    final ProjectFollowClickListener owner;

    StatusPickClickListener(ProjectFollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 显示列表项
        // 在这里添加一个下拉列表选择项
        int checkedItem = 0;
        // Preselects the label equal to statusPickText, else the first.
        for (int i = 0; i < this.owner.activity.statusLabels.length; ++i) {
            if (this.owner.activity.statusPickText.getText().toString().equals(this.owner.activity.statusLabels[i])) {
                checkedItem = i;
                break;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setTitle("请选择")    //设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(this.owner.activity.statusLabels, checkedItem, new StatusPickItemListener(this)
                ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
    }
}
