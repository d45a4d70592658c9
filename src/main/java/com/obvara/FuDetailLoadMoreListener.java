package com.obvara;

import com.tools.DismissListener;

class FuDetailLoadMoreListener implements DismissListener {
    final FuDetailActivity activity;

    FuDetailLoadMoreListener(FuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismissed() {
        new FuDetailLoadTask(activity, activity, FuDetailActivity.MODE_NEXT).execute();
    }
}
