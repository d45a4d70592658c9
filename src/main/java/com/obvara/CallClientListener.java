/*
 * Opens the phone dialer with the client's number already filled in. The number is read from the
 * telephone text view at the moment of the click.
 */
package com.obvara;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CallClientListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    CallClientListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("tel:" + activity.telephoneView.getText());
        Intent it = new Intent(Intent.ACTION_DIAL, uri);
        activity.startActivity(it);
    }
}
