/*
 * Forwards callText's current text to ClientListActivity as its title extra, using the same launch
 * steps as the other ClientActivity list openers.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Opens the client list and passes callText's current text as its title.
 */
class ClientCallListOpener implements View.OnClickListener
{
	final ClientActivity activity;
	
    ClientCallListOpener(ClientActivity activity) {
		// The explicit super() only runs Object's constructor and adds nothing.
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
        Intent intent = new Intent(this.activity,ClientListActivity.class);
        Bundle bag = new Bundle();
        // ClientListActivity reads this under the "ClientListTitle" key.
        bag.putString("ClientListTitle", activity.callText.getText().toString());
        intent.putExtras(bag);

        // The activity is launched without expecting a result.
        activity.startActivity(intent);
	}
}
