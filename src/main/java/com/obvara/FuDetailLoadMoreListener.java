/*
 * When the follow-up list asks for more rows, starts a FuDetailLoadTask in MODE_NEXT to fetch
 * further entries.
 */
package com.obvara;

import com.tools.LoadMoreListener;

class FuDetailLoadMoreListener implements LoadMoreListener {
    final FuDetailActivity activity;

    FuDetailLoadMoreListener(FuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        new FuDetailLoadTask(activity, activity, FuDetailActivity.MODE_NEXT).execute();
    }
}
