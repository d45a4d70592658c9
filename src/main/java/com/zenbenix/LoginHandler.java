/*
 * Handler that receives every status message from the login activity's background threads and
 * drives the login flow. Negative codes and 0 dismiss the progress dialog and show a toast. Code 2
 * comes from the server lookup: it stores the server host and starts authentication. Code 1 comes
 * from authentication: it saves the credentials, parses the reply into LoginMd entries, and then
 * either opens the main screen directly or lists the projects for the user to pick from.
 */
package com.zenbenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.models.LoginMd;
import com.tools.FormatUtils;
import com.tools.GlobalVar;


/**
 * 异步登录任务Handler
 * 1  正常  =1
 * 2  用户名错误  =0
 * 3  密码错误   ='4'
 * 4   被禁止登录   ='3'
 * 5   锁定账号  ='2'
 * 6   数据连接失败 ='-2'
 *
 *7 权限不足 =‘NOACCESS’
 *
 */
class LoginHandler extends Handler {
    final LoginActivity activity;

    LoginHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // -1 means hashing failed in the thread, so no request was sent.
        if (msg.what == -1) {
            activity.loginDialog.dismiss();
            Toast.makeText(activity, "密码包含未知字符!", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (msg.what == -2) {
            activity.loginDialog.dismiss();
            Toast.makeText(activity, "网络错误！", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (msg.what == -3) {
            activity.loginDialog.dismiss();
            Toast.makeText(activity, "解析错误！", Toast.LENGTH_SHORT).show();
            return;
        } else if (msg.what == -4) {
            activity.loginDialog.dismiss();
            Toast.makeText(activity, "未知错误！", Toast.LENGTH_SHORT).show();
            return;
        } else if (msg.what == 0) {
            activity.loginDialog.dismiss();
            Toast.makeText(activity, "无权限进入！", Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (msg.what == 1) {


            // Both paths set serverReady before the auth reply can be handled. The button listener
            // sets it for personal logins. The code-2 branch sets it just after starting
            // authentication, and that still happens before this handler can process its next
            // message.
            if (activity.serverReady)
                activity.loginDialog.dismiss();

            // The credentials are saved before the reply is inspected, so they are stored even
            // when every entry reports a failure status.
            activity.prefs.edit()
                    .putString("LOGINNAME",
                            activity.usernameEdit.getText().toString().trim())
                    .commit();
            activity.prefs.edit()
                    .putString("PASSWORD",
                            activity.passwordEdit.getText().toString().trim())
                    .commit();
            // COMPANYCODE is updated only for company logins, so the last code stays available for
            // the radio listener to fill in.
            if(activity.companyRadio.isChecked())
                activity.prefs.edit()
                        .putString("COMPANYCODE",
                                activity.companyEdit.getText().toString().trim())
                        .commit();
            // Records the login type so that the startup thread can repeat the same kind of login.
            activity.prefs.edit().putBoolean("APPVERSION",
                    activity.personRadio.isChecked()).commit();

            String projectNames = "";
            // The part of lastResult returned by FormatUtils.extractBrackets is parsed as JSON.
            // The type token gives Gson List<LoginMd> as the target type.
            activity.loginList = new Gson().fromJson(FormatUtils.extractBrackets(activity.lastResult),
                    new LoginHandlerTypeToken(this).getType());


            // Any count other than one, including zero, goes to the picker. With zero entries
            // projectNames stays empty, and the split yields a single empty item.
            if (activity.loginList.size() != 1) {
                for (int i = 0; i < activity.loginList.size(); i++) {
                    LoginMd login = activity.loginList.get(i);
                    // Statuses other than these six add no item.
                    switch (login.getLoginStatus()) {
                        case 1:
                            projectNames += ";;" + login.getProjectName();
                            break;
                        case 0:
                            projectNames += ";;" + login.getProjectName() + "(用户名错误)";
                            break;
                        case 4:
                            projectNames += ";;" + login.getProjectName() + "(密码错误)";
                            break;
                        case 3:
                            projectNames += ";;" + login.getProjectName() + "(已被禁止登录)";
                            break;
                        case 2:
                            projectNames += ";;" + login.getProjectName() + "(账号被锁定)";
                            break;
                        case -2:
                            projectNames += ";;" + login.getProjectName() + "(数据连接失败)";
                            break;
                    }
                }
                // Example: entries "A" with status 1 and "B" with status 4 build ";;A;;B(密码错误)".
                // Removing the first ";;" and splitting gives the two items "A" and "B(密码错误)".
                String[] items = projectNames.replaceFirst(";;", "").split(";;");

                // Taps on the picker are handled by LoginDialogListener, which is given this
                // handler.
                new AlertDialog.Builder(activity)
                        .setTitle("请选择项目")
                        .setItems(
                                items,
                                new LoginDialogListener(this))
                        .show();
                return;
            } else {
                // For a single entry, only status 1 leaves the login screen. Every other status
                // shows a toast and keeps the form open for another try.
                switch (activity.loginList.get(0).getLoginStatus()) {
                    case 1:
                        Intent intent = new Intent(activity,
                                MainActivity.class);
                        // Set before startActivity so that the chosen entry is already in place
                        // when the main screen starts.
                        GlobalVar.loginInfo = activity.loginList.get(0);
                        activity.startActivity(intent);
                        activity.finish();
                        break;
                    case 0:
                        Toast.makeText(activity, "用户名错误或该用户不存在！",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(activity, "密码错误，请重新输入！",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(activity, "您已经被系统管理员禁止登录！",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity, "对不起，您已经连续登录失败三次！账号被锁定，请联系管理员!",
                                Toast.LENGTH_SHORT).show();
                        break;
                    case -2:
                        Toast.makeText(activity, "数据连接失败！",
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }


        } else if (msg.what == 2) {
            // An empty reply from the server lookup is reported as an unknown company code.
            if (activity.lastResult.equals(""))
            {
                activity.loginDialog.dismiss();
                Toast.makeText(activity, "未找到该企业代码！", Toast.LENGTH_SHORT)
                        .show();
            }
			else
            {

                // The reply becomes the server host for the following auth call and is also saved
                // as CURSERVERNAME.
                GlobalVar.serverHost = activity.lastResult;
                activity.prefs.edit().putString("CURSERVERNAME", activity.lastResult).commit();
                activity.startLoginAuth();
                activity.serverReady=true;
            }

        } else {
            // Any what value not handled above ends the attempt with the progress dialog dismissed
            // and an unknown-error toast.
            activity.loginDialog.dismiss();
            Toast.makeText(activity, "未知错误！", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
    }
}
