/*
 * Opens the detail screen for a tapped client, passing that client's ClientID from the activity's
 * shared item list.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class ClientItemClickListener implements AdapterView.OnItemClickListener {
    final ClientListActivity activity;

    ClientItemClickListener(ClientListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, Object> item;
        Intent it;

        // Positions are offset by one, so list position 1 maps to clientItems index 0.
        item = activity.clientItems.get(position - 1);
        it = new Intent(activity, ClientDetailActivity.class);
        it.putExtra("ClientID", (String) item.get("ClientID"));
        activity.startActivity(it);
    }
}
