/*
 * Background thread that requests the option lists for adding a client from the
 * InitItemForClientAdd web service and reports the outcome to the loading activity's itemsHandler.
 * The raw reply goes into activity.itemsResult and the message's what holds a status code: 1 ok, 0
 * NOACCESS, -2 I/O, -3 XML parse, -4 anything else. The handler should read itemsResult only when
 * what is 1.
 */
package com.zenbenix;

import android.os.Message;

import com.tools.GlobalVar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParserException;

class LoadingItemsThread extends Thread {
    final LoadingActivity activity;

    LoadingItemsThread(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.itemsMessage = Message.obtain();
        List<BasicNameValuePair> paras = new ArrayList<BasicNameValuePair>();


        // All requested item classes are joined with ";;" into one parameter value.
        paras.add(new BasicNameValuePair("ItemClassArray",
                "Age;;JobDetail;;WantedArea;;WantedFor;;WantedFloor;;WantedDate;;WantedNum;;Budget;;Perbudget;;PaymentType;;RespondForPrice"));

        try {
            activity.itemsResult = GlobalVar.callWebService(
                    "InitItemForClientAdd", paras);
            // equals is called on the reply itself, so a null reply throws and is reported through
            // the generic branch as -4.
            if (activity.itemsResult.equals("NOACCESS")) {
                activity.itemsMessage.what = 0;
            } else {
                activity.itemsMessage.what = 1;
            }
        } catch (IOException e) {
            activity.itemsMessage.what = -2;
        } catch (XmlPullParserException e) {
            activity.itemsMessage.what = -3;
        } catch (Exception e) {// 未知错误
            activity.itemsMessage.what = -4;
        }

        // Sent on every path, so each run delivers exactly one message to the handler.
        activity.itemsHandler.sendMessage(activity.itemsMessage);
    }
}
