package com.obvara;

import android.view.View;

class ToggleVisibilityListener implements View.OnClickListener {
    final ClientListActivity activity;

    ToggleVisibilityListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.flagH) {
            activity.filterLayout.setVisibility(View.VISIBLE);
            activity.flagH = false;
        } else {
            activity.filterLayout.setVisibility(View.GONE);
            activity.flagH = true;
        }
    }
}
