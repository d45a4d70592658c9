/*
 * Click handler for the login button. It validates the form and then chooses one of two login
 * paths. A personal login shows the progress dialog and goes straight to authentication. A company
 * login first runs LoginServerIpThread to look up the server for the company code, and
 * LoginHandler starts authentication when that lookup replies with code 2. The serverReady flag on
 * the activity records which stage has been reached.
 */
package com.zenbenix;

import android.view.View;
import android.widget.Toast;

import com.tools.GlobalVar;
import com.tools.ProgressMessageDialog;

class LoginButtonListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginButtonListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        // A name or password that is empty or only whitespace stops here, with a toast and focus
        // moved to that field; no dialog is shown.
        if (activity.usernameEdit.getText().toString().trim().equals("")) {
            Toast.makeText(activity, "请输入用户名！",
                    Toast.LENGTH_SHORT).show();
            activity.usernameEdit.requestFocus();
        } else if (activity.passwordEdit.getText().toString().trim().equals("")) {
            Toast.makeText(activity, "请输入密码！",
                    Toast.LENGTH_SHORT).show();
            activity.passwordEdit.requestFocus();
        } else {
            // The dialog is created before branching, so every later failure path, both here and
            // in LoginHandler, can dismiss it.
            activity.loginDialog = new ProgressMessageDialog(activity,
                    "登录", "登录中...");
            activity.loginDialog.show();
            if (activity.personRadio.isChecked())
            {
                GlobalVar.loginType=1;
                // Personal logins need no server lookup, so the flag is set before authentication
                // starts.
                activity.serverReady=true;
                activity.startLoginAuth();
            }

            else {

                GlobalVar.loginType = 0;
                //企业代码
                if (activity.companyEdit.getText().toString().trim()
                        .equals("")) {
                    // Dismissed here because the dialog was already shown above.
                    activity.loginDialog.dismiss();
                    Toast.makeText(activity, "企业代码！",
                            Toast.LENGTH_SHORT).show();
                    activity.companyEdit.requestFocus();
                }
                else
                {
                    //获取服务器地址

                    activity.serverReady=false;

                    // The thread is given this listener and reaches the activity through it.
                    new LoginServerIpThread(this).start();

                }

            }
        }
    }
}
