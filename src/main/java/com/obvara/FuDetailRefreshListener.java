/*
 * On a pull to refresh of the follow-up list, starts a FuDetailLoadTask in MODE_FIRST to load it
 * again.
 */
package com.obvara;

import com.tools.RefreshListener;

class FuDetailRefreshListener implements RefreshListener {
    final FuDetailActivity activity;

    FuDetailRefreshListener(FuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        new FuDetailLoadTask(activity, activity, FuDetailActivity.MODE_FIRST).execute();
    }
}
