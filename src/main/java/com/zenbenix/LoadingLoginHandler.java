/*
 * Reacts to the result code posted for LoadingActivity's login: -1 through -4, 0 and any unlisted
 * code show a toast and return to the login screen through startLoginActivity. Code 1 first calls
 * initItems when no InitAddItems preference is stored, then parses the bracketed part of
 * loginResult into loginList as LoginMd entries. A list with other than one entry becomes a
 * project picker whose clicks go to LoadingDialogListener. A single entry is acted on at once by
 * its login status: 1 stores it in GlobalVar.loginInfo and opens the next screen, and the other
 * known statuses toast a reason and return to login.
 */
package com.zenbenix;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.Gson;
import com.models.LoginMd;
import com.obvara.GestureActivity;
import com.obvara.MessageActivity;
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
class LoadingLoginHandler extends Handler {
    final LoadingActivity activity;

    LoadingLoginHandler(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == -1) {
            Toast.makeText(activity, "密码包含未知字符!", Toast.LENGTH_SHORT).show();
            activity.startLoginActivity();
            return;
        } else if (msg.what == -2) {
            Toast.makeText(activity, "网络错误！", Toast.LENGTH_SHORT).show();
            activity.startLoginActivity();
            return;
        } else if (msg.what == -3) {
            Toast.makeText(activity, "解析错误！", Toast.LENGTH_SHORT).show();
            activity.startLoginActivity();
            return;
        } else if (msg.what == -4) {
            Toast.makeText(activity, "未知错误！", Toast.LENGTH_SHORT).show();
            activity.startLoginActivity();
            return;
        } else if (msg.what == 0) {
            Toast.makeText(activity, "无权限进入！", Toast.LENGTH_SHORT).show();
            activity.startLoginActivity();
            return;
        } else if (msg.what == 1) {

            String projectNames = "";

            // 先初始化
            if (activity.prefs.getString("InitAddItems", "").equals("")) {
                activity.initItems();
            }

            // The TypeToken subclass carries the generic type List<LoginMd>, so Gson builds
            // LoginMd elements instead of plain maps.
            activity.loginList = new Gson().fromJson(FormatUtils.extractBrackets(
                    activity.loginResult), new LoadingLoginHandlerTypeToken(this).getType());


            // Zero entries land here too: projectNames stays empty and splitting an empty string
            // yields one empty label, so the picker shows a single blank item.
            if (activity.loginList.size() != 1) {
                for (int i = 0; i < activity.loginList.size(); i++) {
                    LoginMd login = activity.loginList.get(i);
                    switch (login.getLoginStatus()) {
                        case 1:
                            // Each label is prefixed with ;; and failing statuses add a reason
                            // suffix; statuses outside these cases add no label.
                            projectNames += ";;" + login.getProjectName();
                            break;
                        case 0:
                            projectNames += ";;" + login.getProjectName() + "(用户名错误)";
                            // Each failing entry calls startLoginActivity, yet the loop goes on
                            // and the picker is still built after it.
                            activity.startLoginActivity();
                            break;
                        case 4:
                            projectNames += ";;" + login.getProjectName() + "(密码错误)";
                            activity.startLoginActivity();
                            break;
                        case 3:
                            projectNames += ";;" + login.getProjectName() + "(已被禁止登录)";
                            activity.startLoginActivity();
                            break;
                        case 2:
                            projectNames += ";;" + login.getProjectName() + "(账号被锁定)";
                            activity.startLoginActivity();
                            break;
                        case -2:
                            projectNames += ";;" + login.getProjectName() + "(数据连接失败)";
                            activity.startLoginActivity();

                            break;
                    }
                }
                // Drops only the leading separator before splitting, e.g. ;;A;;B(密码错误) becomes
                // A;;B(密码错误) and then the items A and B(密码错误).
                String[] items = projectNames.replaceFirst(";;", "").split(";;");

                new AlertDialog.Builder(activity)
                        .setTitle("请选择项目")
                        .setItems(
                                items,
                                new LoadingDialogListener(this))
                        .show();
                // Returns after showing the picker; this branch starts no screen itself.
                return;
            } else {

                // A status outside these cases does nothing, leaving this screen as it is.
                switch (activity.loginList.get(0).getLoginStatus()) {
                    case 1:
                        Intent intent;
                        // msgMode takes precedence over the gesture switch; an unset GESTURESWITCH
                        // reads as -1 and leads to MainActivity.
                        if (activity.msgMode) {
                            intent = new Intent(activity, MessageActivity.class);
                        } else if (activity.prefs.getInt("GESTURESWITCH", -1) == 1) {
                            intent = new Intent(activity, GestureActivity.class);
                            intent.putExtra("ISSETGES", false);
                        } else {
                            intent = new Intent(activity, MainActivity.class);
                        }

                        GlobalVar.loginInfo = activity.loginList.get(0);
                        activity.startActivity(intent);
                        break;
                    case 0:
                        Toast.makeText(activity, "用户名错误或该用户不存在！",
                                Toast.LENGTH_SHORT).show();
                        activity.startLoginActivity();
                        break;
                    case 4:
                        Toast.makeText(activity, "密码错误，请重新输入！",
                                Toast.LENGTH_SHORT).show();
                        activity.startLoginActivity();
                        break;
                    case 3:
                        Toast.makeText(activity, "您已经被系统管理员禁止登录！",
                                Toast.LENGTH_SHORT).show();
                        activity.startLoginActivity();
                        break;
                    case 2:
                        Toast.makeText(activity, "对不起，您已经连续登录失败三次！账号被锁定，请联系管理员!",
                                Toast.LENGTH_SHORT).show();
                        activity.startLoginActivity();
                        break;
                    case -2:
                        Toast.makeText(activity, "数据连接失败！",
                                Toast.LENGTH_SHORT).show();
                        activity.startLoginActivity();
                        break;
                }
            }


        } else {
            // Any other code, such as one above 1, is treated as an unknown error.
            Toast.makeText(activity, "未知错误！", Toast.LENGTH_SHORT).show();
            activity.startLoginActivity();
            return;
        }
    }
}
