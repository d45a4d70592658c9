/*
 * When the list asks for more rows, starts a client list task in MODE_MORE, which fetches the next
 * page.
 */
package com.obvara;

import com.tools.LoadMoreListener;

class ClientListLoadMoreListener implements LoadMoreListener {
    final ClientListActivity activity;

    ClientListLoadMoreListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        new ClientListLoadTask(activity, activity, ClientListActivity.MODE_MORE).execute();
    }
}
