/*
 * Handles a refresh click on ClientActivity by showing its progress bar first and then asking the
 * activity to load its data again.
 */
package com.obvara;

import android.view.View;
import android.view.View.OnClickListener;

class ClientRefreshClickListener implements OnClickListener
{
	final ClientActivity activity;

	ClientRefreshClickListener(ClientActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View view)
	{
		this.activity.progressBar.setVisibility(View.VISIBLE);
		this.activity.loadData();
	}
}
