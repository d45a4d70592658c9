/*
 * Runs one web service call for the client detail screen off the UI thread and applies the result
 * on it. The mode picks the call: load one client's detail, load the dropdown option lists, or
 * send the follow-up record built in the activity's fuInfo field. A successful follow-up send
 * starts a new detail task, so the screen shows the saved changes. A successful option load stores
 * the reply and hands control to the activity. Every path ends by showing the content and hiding
 * the progress bar.
 */
package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.JsonListParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

class ClientDetailLoadTask extends AsyncTask<Void, Void, Void> {
    /**
     * Compared with MODE_DETAIL and MODE_OPTIONS; any other value sends follow-up info. It is read
     * on both the background thread and the UI thread.
     */
    public int mode;
    final ClientDetailActivity activity;
    // each task keeps its own reply: the detail load may run before the option load is read
    private String reply;
    /**
     * Set in doInBackground and read in onPostExecute. It is false when the call threw, and in
     * that case reply keeps its earlier value.
     */
    private boolean succeeded;

    public ClientDetailLoadTask(ClientDetailActivity activity, Context context, int flag) {
        this.activity = activity;
        this.mode = flag;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Pick the web service call for the current mode
        String method;
        List<BasicNameValuePair> ps = new ArrayList<BasicNameValuePair>();
        if (mode == ClientDetailActivity.MODE_DETAIL) {
            ps.add(new BasicNameValuePair("clientID", activity.clientId));
            method = "GetClientDetail";
        } else if (mode == ClientDetailActivity.MODE_OPTIONS) {
            // Initialize options
            ps.add(new BasicNameValuePair("ItemClassArray", "Age;;JobDetail;;WantedArea;;" +
                    "WantedFor;;WantedFloor;;Budget;;Perbudget;;PaymentType;;RespondForPrice"));
            method = "InitItemForClientAdd";
        } else {
            // Add follow-up info for client
            ps.add(new BasicNameValuePair("fuInfo", activity.fuInfo));
            // fuInfo must be filled before this task starts; SaveFollowUpListener builds it just
            // before it starts this mode.
            method = "AddAppClientFuInfo";
        }

        // For every mode, loginType 1 sends Pub and any other value sends Ent.
        if (GlobalVar.loginType == 1) {
            ps.add(new BasicNameValuePair("EntOrPub", "Pub"));
        } else {
            ps.add(new BasicNameValuePair("EntOrPub", "Ent"));
        }

        // Any exception from the call counts as failure. Its details are dropped, and
        // onPostExecute shows a toast instead.
        try {
            reply = GlobalVar.callWebService(method, ps);
            succeeded = true;
        } catch (Exception e) {
            succeeded = false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (succeeded) {
            if (mode == ClientDetailActivity.MODE_DETAIL) {
                // An empty reply leaves every field as it was, yet it still counts as success.
                if (!reply.equals("")) {
                    activity.clientDetail = JsonListParser
                            .parseClientDetail(reply);
                    activity.nameView.setText(activity.clientDetail
                            .getClientName());
                    // When phoneMasked is set, the stored number goes through unmaskPhone before
                    // display. The call and SMS listeners read their number from this text view.
                    if (GlobalVar.phoneMasked) {
                        activity.telephoneView.setText(FormatUtils
                                .unmaskPhone(activity.clientDetail
                                        .getTelephone()));
                    } else {
                        activity.telephoneView.setText(activity.clientDetail
                                .getTelephone());
                    }
                    // Date fields have the 0:00:00 time text removed, so only the date part shows.
                    // A null date shows as empty.
                    activity.registerDateView.setText(activity.clientDetail
                            .getRegisterDate() == null ? "" : activity.clientDetail
                            .getRegisterDate().replace("0:00:00", ""));
                    activity.followUpDateView
                            .setText(activity.clientDetail.getFUdate() == null ? ""
                                    : activity.clientDetail.getFUdate().replace("0:00:00", ""));
                    // A true sex flag shows 男 and false shows 女.
                    activity.sexView
                            .setText(activity.clientDetail.isSex() ? "男" : "女");
                    activity.appointmentDateView
                            .setText(activity.clientDetail.getAptDate() == null ? ""
                                    : activity.clientDetail.getAptDate().replace("0:00:00", ""));
                    activity.intentionView.setText(FormatUtils
                            .toStars(activity.clientDetail.getClientInten()));
                    activity.statusView.setText(activity.clientDetail
                            .getDealstatusDesc());
                    activity.projectsView.setText(activity.formatStatusSummary(activity
                                    .clientDetail
                                    .getProjectDesc()));
                    activity.followUpInfoView.setText(activity.clientDetail
                            .getFUDesc());
                    // Each coded field is passed with its class's name and value arrays. These are
                    // the same nine classes that options mode requests.
                    activity.ageView.setText(FormatUtils.reverseLookup(activity.ageNames,
                                activity.ageValues,
                                activity.clientDetail
                                        .getAge()));
                    activity.birthdayView
                            .setText(activity.clientDetail.getBirthdate() == null ? ""
                                    : activity.clientDetail.getBirthdate().replace("0:00:00", ""));
                    // A true isIsMarry shows 是 and false shows 否.
                    activity.marriedView.setText(activity.clientDetail
                            .isIsMarry() ? "是" : "否");
                    activity.marryDayView
                            .setText(activity.clientDetail.getMarrryDate() == null ? ""
                                    : activity.clientDetail.getMarrryDate().replace("0:00:00", ""));
                    activity.jobView.setText(FormatUtils.reverseLookup(activity.jobDetailNames,
                                activity.jobDetailValues,
                                activity.clientDetail.getJob()));
                    activity.addressView.setText(activity.clientDetail
                            .getAddress());
                    activity.wantAreaView.setText(FormatUtils.reverseLookup(activity.wantedAreaNames,
                                activity.wantedAreaValues,
                                activity.clientDetail
                                        .getWantedArea()));
                    activity.wantFloorView.setText(FormatUtils.reverseLookup(activity.wantedFloorNames,
                                activity.wantedFloorValues,
                                activity.clientDetail
                                        .getWantedFloor()));
                    activity.wantForView.setText(FormatUtils.reverseLookup(activity.wantedForNames,
                                activity.wantedForValues,
                                activity.clientDetail
                                        .getWantedFor()));
                    activity.payTypeView.setText(FormatUtils.reverseLookup(activity.paymentTypeNames,
                                activity.paymentTypeValues,
                                activity.clientDetail
                                        .getPayType()));
                    activity.budgetView.setText(FormatUtils.reverseLookup(activity.budgetNames,
                                activity.budgetValues,
                                activity.clientDetail
                                        .getBudget()));
                    activity.preBudgetView.setText(FormatUtils.reverseLookup(activity.perBudgetNames,
                                activity.perBudgetValues,
                                activity.clientDetail
                                        .getPreBudget()));
                    activity.respondPriceView.setText(FormatUtils.reverseLookup(activity.respondPriceNames,
                                activity.respondPriceValues,
                                activity.clientDetail
                                        .getRespondForPrice()));
                }
            } else if (mode == ClientDetailActivity.MODE_OPTIONS) {
                // The raw reply is committed to loginPrefs under InitAddItems before
                // loadDropdownOptions runs, so the saved copy is in place by then.
                activity.loginPrefs.edit().putString("InitAddItems", reply)
                        .commit();
                activity.loadDropdownOptions();
            } else {
                // After a successful follow-up send, a fresh detail-mode task reloads the client,
                // so the screen reflects the new follow-up.
                new ClientDetailLoadTask(activity, activity, ClientDetailActivity.MODE_DETAIL).execute();
            }
        } else {
            // A failed call in any mode only shows this toast; nothing is retried.
            Toast.makeText(activity, "发生错误", Toast.LENGTH_SHORT).show();
        }
        // Runs on success and failure alike and undoes the hide done before a follow-up save. A
        // chained detail reload then runs with the content already visible.
        activity.contentLayout.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
