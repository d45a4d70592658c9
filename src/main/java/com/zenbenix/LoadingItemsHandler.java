/*
 * Turns the what code posted for LoadingActivity into feedback: -2, -3, -4 and 0 each show their
 * own error toast and stop, while 1 saves activity.itemsResult under the InitAddItems preference
 * that LoadingLoginHandler checks before calling initItems.
 */
package com.zenbenix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class LoadingItemsHandler
        extends Handler {
    final LoadingActivity activity;

    LoadingItemsHandler(LoadingActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == -2) {
            Toast.makeText(activity, "网络错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (msg.what == -3) {
            Toast.makeText(activity, "解析错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (msg.what == -4) {
            Toast.makeText(activity, "未知错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (msg.what == 0) {
            Toast.makeText(activity, "无权限进入！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (msg.what == 1) {
            // commit() writes synchronously; any other code is ignored.
            activity.prefs.edit().putString("InitAddItems", activity.itemsResult).commit();
        }
    }
}
