package com.obvara;

import com.tools.ConfirmListener;

class ClientListRefreshListener implements ConfirmListener {
    final ClientListActivity activity;

    ClientListRefreshListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        new ClientListLoadTask(activity, activity, ClientListActivity.MODE_INITIAL).execute();
    }
}
