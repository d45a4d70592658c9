package com.obvara;

import android.app.AlertDialog;
import android.view.View;

/**
 * Project picker for the single-entry dialog. It reads and writes projectPickText and does nothing
 * while projectNames is null.
 */
class ProjectPickClickListener implements View.OnClickListener {
    final ProjectFollowClickListener owner;

    ProjectPickClickListener(ProjectFollowClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 显示列表项
        if (this.owner.activity.projectNames != null) {
            // 在这里添加一个下拉列表选择项
            int checkedItem = 0;
            // Checks the entry matching projectPickText's current text, else the first entry.
            for (int i = 0; i < this.owner.activity.projectNames.length; ++i) {
                if (this.owner.activity.projectPickText.getText().toString().equals(this.owner.activity.projectNames[i])) {
                    checkedItem = i;
                    break;
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
            builder.setTitle("请选择")    //设置对话框标题
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setSingleChoiceItems(this.owner.activity.projectNames, checkedItem, new ProjectPickItemListener(this)
                    ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
        }
    }
}
