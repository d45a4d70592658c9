/*
 * Dialog button listener whose click does nothing, so the dialog's default dismissal closes the
 * exit prompt and the app keeps running.
 */
package com.zenbenix;

import android.content.DialogInterface;

/**
 * 取消退出
 */
class MainCancelDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainCancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
