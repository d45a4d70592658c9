/*
 * Reads the device call log, newest first, into selectedItems and phoneEntries, then shows the
 * entries as a single-choice list. CallLogChoiceListener turns each pick into a name and a number.
 * The list and the array are shared activity state and are rebuilt on every click.
 */
package com.obvara;

import android.app.AlertDialog;
import android.database.Cursor;
import android.provider.CallLog;
import android.view.View;

class CallLogClickListener implements View.OnClickListener {
    final ClientAddActivity activity;

    CallLogClickListener(ClientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Cursor cursor = this.activity.getContentResolver().query(
                CallLog.Calls.CONTENT_URI,    // 查询通话记录的URI
                new String[]{CallLog.Calls.NUMBER, CallLog.Calls.CACHED_NAME
                        , CallLog.Calls.TYPE, CallLog.Calls.DATE}    // 查询的列
                , null, null
                , CallLog.Calls.DEFAULT_SORT_ORDER    // 按照时间逆序排列，最近打的最先显示
        );
        // Calling removeAll with the list itself empties it, so entries from an earlier click do
        // not pile up.
        activity.selectedItems.removeAll(activity.selectedItems);
        if (cursor.moveToFirst()) {
            do {
                String strNumber = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
                // CACHED_NAME is null for numbers with no saved contact name. Those entries stay
                // bare, so CallLogChoiceListener's colon test can tell the two forms apart.
                String strName = cursor.getString(cursor.getColumnIndexOrThrow(CallLog.Calls.CACHED_NAME));
                if (strName == null) {
                    activity.selectedItems.add(strNumber);
                } else {
                    activity.selectedItems.add(strNumber + ":" + strName);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();

        // 获得对话项数据
        activity.phoneEntries = new String[activity.selectedItems.size()];
        // The dialog's "which" indexes phoneEntries, so the array must keep the same order as
        // selectedItems.
        for (int i = 0; i < activity.selectedItems.size(); ++i) {
            activity.phoneEntries[i] = activity.selectedItems.get(i);
        }

        // 显示列表项
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);

        // Index 0, the most recent call, is preselected.
        builder.setTitle("请选择")    //设置对话框标题
                .setIcon(android.R.drawable.ic_dialog_info)
                .setSingleChoiceItems(this.activity.phoneEntries, 0, new CallLogChoiceListener(this)
                ).setNegativeButton("取消", null).show();    //在按键响应事件中显示此对话框
    }
}
