/*
 * Validates the RegisterActivity form on submit and, if it passes, starts RegisterRequestTask. It
 * uses mode 1 when isRegister is set, and otherwise mode 2 with a memberInfo string. The checks
 * run in order: phone format, then the entered code against the stored verifyCode, then a
 * non-empty password, which is replaced by its MD5 hex before sending.
 */
package com.zenbenix;

import android.view.View;
import android.widget.Toast;

import com.tools.FormatUtils;

import java.security.NoSuchAlgorithmException;

class RegisterSubmitListener
        implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!activity.phoneEdit.getText().toString().equals(activity.phoneNumber)) {
            activity.verifyCode = null; // 验证码只对发送它的号码有效
        }
        // Updated only after the comparison above, which needs the number from the previous submit
        // or code request.
        activity.phoneNumber = activity.phoneEdit.getText().toString();
        activity.password = activity.passwordEdit.getText().toString();
        if (FormatUtils.isMobileNumber(activity.phoneNumber)) {
            if (activity.verifyEdit.getText().toString().equals(activity.verifyCode)) {
                if (!activity.password.equals("")) {
                    try {
                        activity.password = FormatUtils.md5Hex(activity.password);
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    if (activity.isRegister) {
                        new RegisterRequestTask(activity, activity, 1).execute();
                        return;
                    }
                    // Fields are joined with a double semicolon; the same number fills both
                    // TelePhone and UpdateBy.
                    activity.memberInfo = ("TelePhone=" + activity.phoneNumber + ";;Password=" + activity.password + ";;UpdateBy=" + activity.phoneNumber);
                    new RegisterRequestTask(activity, activity, 2).execute();
                    return;
                }
                Toast.makeText(activity, "请填写密码！", Toast.LENGTH_SHORT).show();
                return;
            }
            // verifyCode is null when no code was sent or the number changed, and TimeOut after
            // the countdown ends. In both cases the equals check above failed, so the user is
            // asked for a new code rather than told the code is wrong.
            if (activity.verifyCode == null || activity.verifyCode.equals("TimeOut")) {
                Toast.makeText(activity, "请重新获取验证码！", Toast.LENGTH_SHORT).show();
                return;
            }
            Toast.makeText(activity, "验证码错误！", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(activity, "请填写正确的电话号码！", Toast.LENGTH_SHORT).show();
    }
}
