/*
 * Opens ClientAddActivity in edit mode for the client shown on this detail screen.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class EditClickListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    EditClickListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ClientAddActivity.class);
        Bundle bundle = new Bundle();
        // clientDetail travels as a Serializable extra, so its type must implement Serializable.
        bundle.putSerializable("ClientDetMd", this.activity.clientDetail);
        // Passes HandlerFlag 1 together with the serialized clientDetail under "ClientDetMd" to
        // ClientAddActivity.
        bundle.putInt("HandlerFlag", ClientAddActivity.FLAG_EDIT);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
    }
}
