/*
 * Background thread for company logins. It sends the typed company code to GetServerIPByCode and
 * posts the outcome to the login activity's loginHandler. Any reply other than NOACCESS is
 * reported as code 2, with the reply left in lastResult. LoginHandler then uses that reply as the
 * server host, or treats it as an unknown code if it is empty.
 */
package com.zenbenix;

import android.os.Message;

import com.tools.GlobalVar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class LoginServerIpThread extends Thread {
    final LoginButtonListener clickListener;

    LoginServerIpThread(LoginButtonListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void run() {
        clickListener.activity.authMessage = Message.obtain();
        List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();
        // The code is sent untrimmed, even though the button listener checked the trimmed value
        // for emptiness.
        paras.add(new BasicNameValuePair("code", clickListener.activity.companyEdit.getText().toString()));



        try {
            clickListener.activity.lastResult = GlobalVar.callWebService(
                    "GetServerIPByCode", paras);
            if ("NOACCESS".equals(clickListener.activity.lastResult)) {
                clickListener.activity.authMessage.what = 0;

            } else {
                clickListener.activity.authMessage.what = 2;

            }
        } catch (IOException e) {
            clickListener.activity.authMessage.what = -2;
        } catch (XmlPullParserException e) {
            clickListener.activity.authMessage.what = -3;
        } catch (Exception e) {// 未知错误
            clickListener.activity.authMessage.what = -4;
        }
        // This thread uses the same authMessage and lastResult fields as LoginAuthThread.
        // LoginHandler starts authentication while handling this thread's code-2 message, and the
        // auth reply then overwrites lastResult.
        clickListener.activity.loginHandler.sendMessage(clickListener.activity.authMessage);
    }
}
