/*
 * Closes the client detail screen and returns RESULT_OK together with the intent that started it.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    CloseClickListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());//返回上个Activity
        activity.finish();
    }
}
