package com.zenbenix;

import android.view.View;

class RegisterFinishListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterFinishListener(RegisterActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.setResult(-1, activity.getIntent());
        activity.finish();
    }
}
