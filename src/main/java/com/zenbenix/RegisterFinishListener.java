/*
 * Click handler that finishes RegisterActivity with RESULT_OK, passing back the intent that
 * started it.
 */
package com.zenbenix;

import android.app.Activity;
import android.view.View;

class RegisterFinishListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterFinishListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        activity.finish();
    }
}
