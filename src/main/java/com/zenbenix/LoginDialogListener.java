/*
 * Handles a tap in the project list shown for LoginHandler's activity: the tapped position indexes
 * loginList, and only an entry with status 1 is stored in GlobalVar.loginInfo, opens MainActivity
 * and finishes the login screen.
 */
package com.zenbenix;

import android.content.DialogInterface;
import android.content.Intent;

import com.models.LoginMd;
import com.tools.GlobalVar;

import java.lang.reflect.Field;

class LoginDialogListener implements DialogInterface.OnClickListener {
    final LoginHandler handler;

    LoginDialogListener(LoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginMd login = handler.activity.loginList.get(which);
        if (login.getLoginStatus() == 1) {
            GlobalVar.loginInfo = login;
            handler.activity.startActivity(new Intent(handler.activity, MainActivity.class));
            handler.activity.finish();
        } else {
            // 保持对话框不关闭
            try {
                // The field is looked up on the dialog class's superclass; any reflection failure
                // is only printed.
                Field field = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(dialog, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
