/*
 * Shows statusLabels as a single-choice list for the follow-up dialog's status field, preselects
 * the label equal to statusEditText, and sends the pick to FollowStatusPickItemListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class FollowStatusPickClickListener implements View.OnClickListener {
    final FollowUpDialogClickListener owner;

    FollowStatusPickClickListener(FollowUpDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // 在这里添加一个下拉列表选择项
        int checkedItem = 0;
        for (int i = 0; i < this.owner.activity.statusLabels.length; ++i) {
            // FollowUpDialogClickListener assigns statusEditText before it attaches this listener.
            // Text that matches no label leaves the first label checked.
            if (this.owner.activity.statusEditText.getText().toString().equals(this.owner.activity.statusLabels[i])) {
                checkedItem = i;
                break;
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.activity);
        builder.setTitle("请选择")    //设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(
                        this.owner.activity.statusLabels, checkedItem, new FollowStatusPickItemListener(this)
                ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
    }
}
