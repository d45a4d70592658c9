/*
 * Shows statusLabels as a single-choice dialog with the label matching statusText checked, and
 * passes the tap to ClientAddStatusPickItemListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

/**
 * Picker for statusText over statusLabels. The labels are read unchecked, so they must be set
 * before a click.
 */
class ClientAddStatusPickClickListener implements View.OnClickListener {
    /**
     * The activity that supplies statusText and statusLabels to this listener and to its item
     * listener.
     */
    final ClientAddActivity activity;

    ClientAddStatusPickClickListener(ClientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示列表项
        // 在这里添加一个下拉列表选择项
        int checkedItem = 0;
        // Preselects the label equal to statusText, else the first.
        for (int i = 0; i < this.activity.statusLabels.length; ++i) {
            // Equality is exact and case-sensitive; an empty statusText matches only an empty
            // label, otherwise the first label stays checked.
            if (this.activity.statusText.getText().toString().equals(this.activity.statusLabels[i])) {
                checkedItem = i;
                break;
            }
        }
        // A new dialog is made per click and nothing keeps a reference, so it lasts until it is
        // dismissed or cancelled.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("请选择")    //设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(this.activity.statusLabels, checkedItem, new ClientAddStatusPickItemListener(this)
                ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
    }
}
