/*
 * Handles a tap on one entry of the project-choice dialog shown by the loading screen. If the
 * chosen login entry has status 1, it stores that entry as the global login and opens the message,
 * gesture or main screen. Otherwise it uses reflection to set the mShowing field, declared in the
 * dialog's superclass, to false.
 */
package com.zenbenix;

import android.content.DialogInterface;
import android.content.Intent;

import com.obvara.GestureActivity;
import com.obvara.MessageActivity;
import com.tools.GlobalVar;

import java.lang.reflect.Field;

class LoadingDialogListener implements DialogInterface.OnClickListener {
    final LoadingLoginHandler handler;

    LoadingDialogListener(LoadingLoginHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tapped index is used directly on loginList, so the dialog items must be in the same
        // order as loginList.
        if (handler.activity.loginList.get(which).getLoginStatus() == 1) {
            Intent intent;
            // Message mode takes precedence. The gesture screen is used only when GESTURESWITCH is
            // exactly 1; a missing preference reads as -1 and falls through to the main screen.
            if(handler.activity.msgMode)
            {
                intent =new Intent(handler.activity, MessageActivity.class);
            }
            else if(handler.activity.prefs.getInt("GESTURESWITCH", -1) == 1)
            {
                intent =new Intent(handler.activity, GestureActivity.class);
                intent.putExtra("ISSETGES", false);
            }
            else
            {
                intent = new Intent(handler.activity, MainActivity.class);
            }

            // Set before startActivity so that the chosen entry is already in place when the next
            // screen starts.
            GlobalVar.loginInfo = handler.activity.loginList.get(which);
            handler.activity.startActivity(intent);
        } else {
            // 保持对话框不关闭
            Field field = null;
            // The field is looked up on the immediate superclass only. If it is not found, the
            // error is logged and the method returns without changing the dialog.
            try {
                field = dialog.getClass().getSuperclass()
                        .getDeclaredField("mShowing");
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return;
            }
            field.setAccessible(true);
            try {
                field.set(dialog, false);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

    }
}
