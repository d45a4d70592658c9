/*
 * Receives item-removal events from the follow-up list, with a direction and an index, and takes
 * no action on them.
 */
package com.obvara;

import com.tools.RefreshListView;
import com.tools.RemoveListener;

class FuDetailRemoveListener implements RemoveListener {
    final FuDetailActivity activity;

    FuDetailRemoveListener(FuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(RefreshListView.RemoveDirection which, int item) {
    }
}
