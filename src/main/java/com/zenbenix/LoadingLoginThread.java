/*
 * Background thread that repeats a saved login when the app starts. It reads the stored login name
 * and password from preferences, hashes the password with FormatUtils.md5Hex and calls the
 * AppLogin web service. The reply goes into activity.loginResult, and loginMessage is posted to
 * loginHandler with what set to 1 (success), 0 (NOACCESS), -1 (hashing unavailable), -2 (I/O), -3
 * (XML parse) or -4 (anything else).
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

class LoadingLoginThread extends Thread {
    final LoadingActivity activity;

    LoadingLoginThread(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String loginName = activity.prefs.getString("LOGINNAME", "");
        // Missing preferences default to empty strings, so the request is still sent, with an
        // empty name and the hash of an empty password.
        String password = activity.prefs.getString("PASSWORD", "");

        activity.loginMessage = Message.obtain();
        String md5Pwd;
        try {
            md5Pwd = FormatUtils.md5Hex(password);
        } catch (NoSuchAlgorithmException e) {
            // Posts the message and returns at once, so no web call is made without a hashed
            // password.
            activity.loginMessage.what = -1;
            activity.loginHandler.sendMessage(activity.loginMessage);
            return;
        }
        List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();

        // APPVERSION is written by LoginHandler from the person radio button and defaults to true,
        // so a first run logs in as type 1. The same type is copied to GlobalVar.loginType for
        // later screens.
        if (activity.prefs.getBoolean("APPVERSION", true))
        {
            paras.add(new BasicNameValuePair("LoginType", "1"));
            GlobalVar.loginType = 1;
        }
        else
        {
            paras.add(new BasicNameValuePair("LoginType", "0"));
            GlobalVar.loginType = 0;
        }

        paras.add(new BasicNameValuePair("loginName", String.valueOf(loginName)));
        paras.add(new BasicNameValuePair("passWord", String.valueOf(md5Pwd)));

        try {
            activity.loginResult = GlobalVar.callWebService(
                    "AppLogin", paras);
            // A null reply throws here and is reported as -4.
            if (activity.loginResult.equals("NOACCESS")) {
                activity.loginMessage.what = 0;
            } else {
                activity.loginMessage.what = 1;
            }
        } catch (IOException e) {
            activity.loginMessage.what = -2;
        } catch (XmlPullParserException e) {
            activity.loginMessage.what = -3;
        } catch (Exception e) {// 未知错误
            activity.loginMessage.what = -4;
        }
        activity.loginHandler.sendMessage(activity.loginMessage);
    }
}
