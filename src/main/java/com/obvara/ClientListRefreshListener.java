/*
 * On a pull to refresh, starts a client list task in MODE_INITIAL, which reloads from page 0 and
 * replaces the list.
 */
package com.obvara;

import com.tools.RefreshListener;

class ClientListRefreshListener implements RefreshListener {
    final ClientListActivity activity;

    ClientListRefreshListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new ClientListLoadTask(activity, activity, ClientListActivity.MODE_INITIAL).execute();
    }
}
