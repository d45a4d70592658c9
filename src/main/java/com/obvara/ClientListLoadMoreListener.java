package com.obvara;

import com.tools.DismissListener;

class ClientListLoadMoreListener implements DismissListener {
    final ClientListActivity activity;

    ClientListLoadMoreListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        new ClientListLoadTask(activity, activity, ClientListActivity.MODE_MORE).execute();
    }
}
