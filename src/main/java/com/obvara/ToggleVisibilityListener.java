/*
 * Shows or hides the client list's filter panel on each click. filterHidden tracks the current
 * state, so the next click does the opposite.
 */
package com.obvara;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final ClientListActivity activity;

    ToggleVisibilityListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.filterHidden) {
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.filterHidden = false;
        } else {
            activity.filterLayout.setVisibility(View.GONE);
            activity.filterHidden = true;
        }
    }
}
