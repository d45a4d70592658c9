package com.zenbenix;

import android.content.Intent;
import android.view.View;

class LoginForgetPassClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginForgetPassClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent toCompanyRegister = new Intent(activity,
                RegisterActivity.class);
        toCompanyRegister.putExtra("IsRegister", false);
        activity.startActivity(toCompanyRegister);
    }
}
