/*
 * Opens RegisterActivity on top of the login screen with the IsRegister extra set to false; the
 * login screen is not finished.
 */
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
        Intent toForgetPass = new Intent(activity,
                RegisterActivity.class);
        toForgetPass.putExtra("IsRegister", false);
        activity.startActivity(toForgetPass);
    }
}
