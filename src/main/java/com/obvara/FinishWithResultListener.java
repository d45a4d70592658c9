/*
 * Ends the client list screen with RESULT_OK, handing back the same intent that started it as the
 * result data.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class FinishWithResultListener implements View.OnClickListener {
    final ClientListActivity activity;

    FinishWithResultListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
