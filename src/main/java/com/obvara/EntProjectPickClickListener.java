/*
 * Lets the user pick a project name for entProjsText from a single-choice dialog;
 * EntProjectPickItemListener writes the tapped entry back.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

/**
 * Shows projectNames as a single-choice list for entProjsText. Does nothing while projectNames is
 * null.
 */
class EntProjectPickClickListener implements View.OnClickListener {
    /**
     * The activity whose projectNames and entProjsText both this listener and its item listener
     * read.
     */
    final ClientAddActivity activity;

    EntProjectPickClickListener(ClientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示列表项
        if (activity.projectNames != null) {
            // 在这里添加一个下拉列表选择项
            int checkedItem = 0;
            // Preselects the entry equal to the current text. With no match, index 0 stays
            // checked.
            for (int i = 0; i < activity.projectNames.length; ++i) {
                // Equality is exact, so text that differs only in spaces or case leaves the first
                // project checked.
                if (activity.entProjsText.getText().toString().equals(activity.projectNames[i])) {
                    checkedItem = i;
                    break;
                }
            }
            // Each click builds and shows a new dialog; Cancel has no listener and only closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("请选择")    //设置对话框标题
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setSingleChoiceItems(activity.projectNames, checkedItem, new EntProjectPickItemListener(this)
                    ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
        }
    }
}
