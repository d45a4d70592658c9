/*
 * Dialog button listener that confirms exit. Any click, whatever the button, calls
 * finishAllAndExit on the CloseActivities singleton.
 */
package com.zenbenix;

import android.content.DialogInterface;

import com.tools.CloseActivities;

/**
 * 退出监听
 */
class MainExitDialogListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        CloseActivities.getInstance().finishAllAndExit();

    }

}
