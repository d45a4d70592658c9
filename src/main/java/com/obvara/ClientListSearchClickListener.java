/*
 * Adds the search box keywords to the list activity's SQL filter, then hides the list, shows the
 * progress bar and reloads it with ClientListLoadTask in MODE_INITIAL.
 */
package com.obvara;

import android.view.View;

class ClientListSearchClickListener implements View.OnClickListener {
    final ClientListActivity activity;

    ClientListSearchClickListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs first, so the keyword terms below are appended to whatever base condition it leaves
        // in filterCondition.
        activity.buildFilterCondition();
        if (!activity.filterEditText.getText().equals("")) {
            // Spaces become ";;" before the split, so "a  b" turns into "a;;;;b" and splits into
            // "a", "" and "b"; the empty piece is skipped below.
            String[] keys = activity.filterEditText.getText().toString()
                    .replace(" ", ";;").split(";;");
            for (String key : keys) {
                if (!key.equals("")) {
                    // Escape single quotes so the keyword stays inside the SQL string literal
                    String safeKey = key.replace("'", "''");
                    // Each keyword adds its own " and (...)" group, so every keyword must match,
                    // each against either Telephone or ClientName.
                    activity.filterCondition += " and (Telephone like '%"
                            + safeKey
                            + "%' or ClientName like '%"
                            + safeKey
                            + "%') ";
                }
            }
        }
        activity.listView.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.VISIBLE);
        new ClientListLoadTask(activity, activity, ClientListActivity.MODE_INITIAL).execute();
    }
}
