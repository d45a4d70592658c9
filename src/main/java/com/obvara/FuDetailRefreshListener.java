package com.obvara;

import com.tools.ConfirmListener;

class FuDetailRefreshListener implements ConfirmListener {
    final FuDetailActivity activity;

    FuDetailRefreshListener(FuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        new FuDetailLoadTask(activity, activity, FuDetailActivity.MODE_FIRST).execute();
    }
}
