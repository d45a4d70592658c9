/*
 * Ends the follow-up detail screen with RESULT_OK, returning the intent that started it as the
 * result data.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class FuFinishListener implements View.OnClickListener {
    final FuDetailActivity activity;

    FuFinishListener(FuDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
