/*
 * Runs one web-service call off the UI thread and applies its reply on the UI thread. mode chooses
 * the call: 0 loads projects, 1 loads item options, 2 adds a client, and any other value updates
 * one. sendRequest builds the parameters and stores reply and succeeded, and handleResult reads
 * them afterwards, because AsyncTask runs onPostExecute after doInBackground returns.
 */
package com.obvara;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tools.GlobalVar;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class ClientSaveTask extends AsyncTask<Void, Void, Void> {
    final ClientAddActivity activity;
    /**
     * mode is read in both sendRequest and handleResult, so it must stay the same while the task
     * runs.
     */
    public int mode;
    // each task keeps its own reply: the project and option loads run back to back
    private String reply;
    /**
     * True only when callWebService returned without throwing.
     */
    private boolean succeeded;

    public ClientSaveTask(ClientAddActivity activity, Context context, int handlerFlag) {
        this.activity = activity;
        mode = handlerFlag;
    }

    protected Void sendRequest(Void... params) {
        String methodName;
        List<BasicNameValuePair> wsvars = new ArrayList<BasicNameValuePair>();
        // A GlobalVar.loginType of 1 sends EntOrPub "Pub". Any other value sends "Ent".
        if (GlobalVar.loginType == 1) {
            wsvars.add(new BasicNameValuePair("EntOrPub", "Pub"));
        } else {
            wsvars.add(new BasicNameValuePair("EntOrPub", "Ent"));
        }
        if (mode == 0) {
            wsvars.add(new BasicNameValuePair("MemberID", GlobalVar.loginInfo.getMemberID()));
            methodName = "InitProjForClientAdd";
        } else if (mode == 1) {
            // The item class names are joined with ";;" and sent as one string.
            wsvars.add(new BasicNameValuePair("ItemClassArray", "Age;;JobDetail;;WantedArea;;WantedFor;;WantedFloor;;WantedDate;;WantedNum;;Budget;;Perbudget;;PaymentType;;RespondForPrice"));
            methodName = "InitItemForClientAdd";
        } else {
            // Modes 2 and up send clientInfo and projInfo, so the activity must fill both before
            // it executes the task.
            wsvars.add(new BasicNameValuePair("clientInfo", activity.clientInfo));
            wsvars.add(new BasicNameValuePair("projInfo", activity.projInfo));
            methodName = mode == 2 ? "AppClientAdd" : "UpdateAppClient";
        }
        // On any exception it stays false, and handleResult then only hides the progress bar.
        succeeded = false;
        try {
            // reply holds the raw response for handleResult: project options, item data for prefs,
            // or the ClientID passed on.
            reply = GlobalVar.callWebService(methodName, wsvars);
            succeeded = true;
        } catch (Exception ex) {
            succeeded = false;
        }
        return null;
    }

    protected void handleResult(Void result) {
        super.onPostExecute(result);
        if (succeeded) {
            if (mode == 0) {
                activity.loadOptions(reply);
                activity.progressBar.setVisibility(View.GONE);
            } else if (mode == 1) {
                // commit writes the reply to prefs synchronously, so InitAddItems is stored before
                // initItems is called.
                activity.prefs.edit().putString("InitAddItems", reply).commit();
                activity.initItems();
            } else if (mode == 2) {
                Toast.makeText(activity, "添加成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ClientDetailActivity.class);
                intent.putExtra("ClientID", reply);
                activity.startActivity(intent);
            } else {
                Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(activity, ClientDetailActivity.class);
                intent.putExtra("ClientID", reply);
                activity.startActivity(intent);
                activity.finish();
            }
        }
        // The bar is hidden on every outcome, failure included.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return sendRequest(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        handleResult(result);
    }
}
