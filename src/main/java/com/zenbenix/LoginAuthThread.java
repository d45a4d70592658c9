/*
 * Background thread behind the login button. It reads the typed name and password, hashes the
 * password, and sends AppLogin with a login type taken from the person radio button. It then posts
 * authMessage to the activity's loginHandler. The reply is kept in activity.lastResult, which
 * LoginHandler parses when what is 1.
 */
package com.zenbenix;

import android.os.Message;

import com.tools.FormatUtils;
import com.tools.GlobalVar;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class LoginAuthThread extends Thread {
    final LoginActivity activity;

    LoginAuthThread(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both values are trimmed, matching the trimmed values that LoginHandler saves to
        // preferences after a successful login.
        String loginName = activity.usernameEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString().trim();

        activity.authMessage = Message.obtain();
        String md5Pwd;
        try {
            md5Pwd = FormatUtils.md5Hex(password);
        } catch (NoSuchAlgorithmException e) {
            activity.authMessage.what = -1;
            activity.loginHandler.sendMessage(activity.authMessage);
            return;
        }
        List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();

        // GlobalVar.loginType is not set here, because LoginButtonListener sets it before calling
        // startLoginAuth.
        if (activity.personRadio.isChecked())
            paras.add(new BasicNameValuePair("LoginType", "1"));
        else
            paras.add(new BasicNameValuePair("LoginType", "0"));

        paras.add(new BasicNameValuePair("loginName", String.valueOf(loginName)));
        paras.add(new BasicNameValuePair("passWord", String.valueOf(md5Pwd)));

        try {
            activity.lastResult = GlobalVar.callWebService(
                    "AppLogin", paras);
            // Because the constant comes first, a null reply does not throw here and is reported
            // as 1.
            if ("NOACCESS".equals(activity.lastResult)) {
                activity.authMessage.what = 0;

            } else {
                activity.authMessage.what = 1;
            }
        } catch (IOException e) {
            activity.authMessage.what = -2;
        } catch (XmlPullParserException e) {
            activity.authMessage.what = -3;
        } catch (Exception e) {// 未知错误
            activity.authMessage.what = -4;
        }
        activity.loginHandler.sendMessage(activity.authMessage);
    }
}
