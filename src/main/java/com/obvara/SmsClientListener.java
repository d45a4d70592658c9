/*
 * Opens a messaging app addressed to the client's displayed number. The body is prefilled from the
 * MSGTEMPLET preference, or left empty when none is saved.
 */
package com.obvara;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SmsClientListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    SmsClientListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("smsto:" + activity.telephoneView.getText());
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        it.putExtra("sms_body", activity.loginPrefs.getString("MSGTEMPLET", ""));
        activity.startActivity(it);
    }
}
