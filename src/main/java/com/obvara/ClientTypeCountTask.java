/*
 * Fetches the per-type client count info on its own thread and reports back through the activity's
 * handler. The raw reply is stored in activity.clientKey, and the message's what field tells the
 * handler how the call ended.
 */
package com.obvara;

import android.os.Message;

import com.tools.GlobalVar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

/** Load count of clients of each type */
class ClientTypeCountTask extends Thread {
    final ClientActivity activity;

    ClientTypeCountTask(ClientActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.message = Message.obtain();
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        // type is 1 when loginType is 1, and 0 otherwise.
        if (GlobalVar.loginType == 1) {
            params.add(new BasicNameValuePair("type", "1"));
        } else {
            params.add(new BasicNameValuePair("type", "0"));
        }
        params.add(new BasicNameValuePair("memberID", String.valueOf(GlobalVar.loginInfo
                .getMemberID())));

        try {
            activity.clientKey = GlobalVar.callWebService(
                    "ClientTypeCountInfo", params);
            // what is 1 on success and 0 when the reply is NOACCESS. Exceptions map to -2 for IO,
            // -3 for XML parsing and -4 for anything else.
            if ("NOACCESS".equals(activity.clientKey)) {
                activity.message.what = 0;
            } else {
                activity.message.what = 1;
            }
        } catch (IOException e) {
            activity.message.what = -2;
        } catch (XmlPullParserException e) {
            activity.message.what = -3;
        } catch (Exception e) {
            activity.message.what = -4;
        }
        activity.handler.sendMessage(activity.message);
    }
}
