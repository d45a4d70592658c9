/*
 * Handles the get-code button. For a valid phone number it stores a new code from
 * FormatUtils.randomDigits(6) and builds the SMS text, for registration or password change
 * according to isRegister. It then starts RegisterRequestTask in mode 0 to send that text; an
 * invalid number only shows an error toast.
 */
package com.zenbenix;

import android.view.View;
import android.widget.Toast;

import com.tools.FormatUtils;

class VerifyCodeClickListener
        implements View.OnClickListener {
    final RegisterActivity activity;

    VerifyCodeClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.phoneNumber = activity.phoneEdit.getText().toString();
        if (FormatUtils.isMobileNumber(activity.phoneNumber)) {
            // Stored before sending, so RegisterSubmitListener compares against it; this also
            // replaces any earlier or timed-out code.
            activity.verifyCode = FormatUtils.randomDigits(6);
            if (activity.isRegister) {
                activity.messageText = ("【示例科技】亲爱的用户你好,感谢你使用示例客户管理系统,你的注册的验证码为" + activity.verifyCode);
            } else {
                activity.messageText = ("【示例科技】亲爱的用户你好,你正在进行密码修改的操作,如非本人请及时修改密码,本次操作的验证码为" + activity.verifyCode);
            }
            activity.getCodeButton.setText("正在获取..");
            new RegisterRequestTask(activity, activity, 0).execute();
            return;
        }
        Toast.makeText(activity, "请填写正确的电话号码！", Toast.LENGTH_SHORT).show();
    }
}
