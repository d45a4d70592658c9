/*
 * Fetches one page of clients on a background thread and merges it into the activity's list on the
 * UI thread. Initial mode restarts at page 0 and replaces the list; more mode advances pageIndex
 * and appends. The task shares pageIndex, pageCount, loaded, reply and clientItems with
 * ClientListActivity. A title containing 提醒 switches both the service that is called and the
 * parser that is used.
 */
package com.obvara;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;

import com.zenbenix.R;
import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.JsonListParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Load a page of the client list from the server.
 */
class ClientListLoadTask extends AsyncTask<Void, Void, Void> {
    final ClientListActivity activity;
    /**
     * MODE_INITIAL replaces the list; any other value appends the next page.
     */
    private int mode;

    public ClientListLoadTask(ClientListActivity activity, Context context, int flag) {
        this.activity = activity;
        this.mode = flag;
    }

    @Override
    protected Void doInBackground(Void... params) {
        if (mode == ClientListActivity.MODE_INITIAL) {
            // First page index is 0
            activity.pageIndex = 0;
        } else {
            // Advanced before the call; the failure path in onPostExecute steps it back.
            activity.pageIndex++;
        }

        List<BasicNameValuePair> ps = new ArrayList<BasicNameValuePair>();
        String serviceName;
        // A title containing 提醒 selects ShowImportClientList, which is sent without the EntOrPub
        // parameter.
        if (activity.titleView.getText().toString().contains("提醒")) {
            serviceName = "ShowImportClientList";
        } else {
            if (GlobalVar.loginType == 1) {
                ps.add(new BasicNameValuePair("EntOrPub", "Pub"));
            } else {
                ps.add(new BasicNameValuePair("EntOrPub", "Ent"));
            }
            serviceName = "ShowAppClientList";
        }
        ps.add(new BasicNameValuePair("PageIndex", String.valueOf(activity.pageIndex)));
        // The page size comes from the client_list_pagesize string resource and is sent as that
        // text.
        ps.add(new BasicNameValuePair("PageSize", activity
                .getResources().getString(R.string.client_list_pagesize)));
        ps.add(new BasicNameValuePair("SearchBy", activity.filterCondition));
        ps.add(new BasicNameValuePair("OrderBy", ""));
        ps.add(new BasicNameValuePair("MemberID", GlobalVar.loginInfo
                .getMemberID()));

        try {
            activity.loaded = false;
            activity.reply = GlobalVar.callWebService(serviceName, ps);
            activity.loaded = true;
        } catch (Exception e) {
            activity.loaded = false;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (activity.loaded) {
            // The reply is split on #+#, with the plus escaped for the regex. Segment 0 holds the
            // list data and segment 1 carries the counts.
            String[] items = activity.reply.split("#\\+#");
            if (mode == ClientListActivity.MODE_INITIAL) {
                activity.clientItems.clear();
                if (activity.titleView.getText().toString().contains("提醒")) {
                    JsonListParser.fillOrderClientList(activity.clientItems, items[0]);
                } else {
                    JsonListParser.fillClientList(activity.clientItems, items[0]);
                }

                activity.listView.onRefreshComplete();
                // Both counts are read from segment 1, using field argument 1 for the page count
                // and 0 for the client total.
                activity.pageCount = FormatUtils.parseIntField(items[1], 1);
                activity.clientCount = FormatUtils.parseIntField(items[1], 0);
                // Paging stays on only when more than one page exists; a single page of results
                // turns load-more off.
                activity.listView.setCanLoadMore(activity.pageCount > 1);
                activity.updateTitleCount();
            } else {
                if (activity.titleView.getText().toString().contains("提醒")) {
                    JsonListParser.fillOrderClientList(activity.clientItems, items[0]);
                } else {
                    JsonListParser.fillClientList(activity.clientItems, items[0]);
                }

                activity.listView.onLoadMoreComplete();
                // Check if list view can be paged further
                if (activity.pageIndex == activity.pageCount - 1) {
                    // With pageCount 3, loading pages 1 and 2 brings pageIndex to 2, which equals
                    // pageCount - 1, so paging stops.
                    activity.listView.setCanLoadMore(false);
                } else {
                    activity.listView.setCanLoadMore(true);
                }
            }
            // Runs in both modes after the list changes, so the adapter redraws.
            activity.listAdapter.notifyDataSetChanged();
        } else if (mode == ClientListActivity.MODE_INITIAL) {
            // the call failed: end the pull so the list can be pulled again
            activity.listView.onRefreshComplete();
        } else {
            // the call failed: end the load-more and ask for the same page next time
            activity.pageIndex--;
            activity.listView.onLoadMoreComplete();
        }
        // Shown on every outcome, including failure.
        activity.listView.setVisibility(View.VISIBLE);
        activity.progressBar.setVisibility(View.GONE);
    }
}
