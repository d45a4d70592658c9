/*
 * Receives item-removal events from the client list, with a direction and an index, and takes no
 * action on them.
 */
package com.obvara;

import com.tools.RefreshListView;
import com.tools.RemoveListener;

class ClientListRemoveListener implements RemoveListener {
    final ClientListActivity activity;

    ClientListRemoveListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemRemoved(RefreshListView.RemoveDirection which, int item) {
    }
}
