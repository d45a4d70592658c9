/*
 * Opens the follow-up detail screen for the current client, passing the activity's clientId under
 * the ClientID extra.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;

class OpenFuDetailListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    OpenFuDetailListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        Intent it = new Intent(activity, FuDetailActivity.class);
        it.putExtra("ClientID", activity.clientId);
        activity.startActivity(it);
    }
}
