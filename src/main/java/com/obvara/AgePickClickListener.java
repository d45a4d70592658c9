/*
 * Opens a single-choice dialog over the activity's ageNames with the entry matching ageText
 * preselected, and hands the tap to AgePickItemListener.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

/**
 * Picker for ageText over ageNames. Nothing happens while ageNames is null.
 */
class AgePickClickListener implements View.OnClickListener {
    /**
     * The shared activity; AgePickItemListener also reaches ageText and ageNames through this
     * field.
     */
    final ClientAddActivity activity;

    AgePickClickListener(ClientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 显示列表项
        if (this.activity.ageNames != null) {
            // 在这里添加一个下拉列表选择项
            int checkedItem = 0;
            // Preselects the entry equal to ageText, falling back to index 0.
            for (int i = 0; i < this.activity.ageNames.length; ++i) {
                // The match is exact and case-sensitive, so text with an extra space finds nothing
                // and leaves index 0 checked.
                if (this.activity.ageText.getText().toString().equals(this.activity.ageNames[i])) {
                    checkedItem = i;
                    break;
                }
            }
            // A new dialog is built on every click and no reference to it is kept.
            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
            builder.setTitle("请选择")    //设置对话框标题
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setSingleChoiceItems(this.activity.ageNames, checkedItem, new AgePickItemListener(this)
                    ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
        }
    }
}
