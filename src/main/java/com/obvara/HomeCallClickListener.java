/*
 * Opens ClientListActivity from the home screen, titled with a fixed label and tdCallView's text
 * in parentheses.
 */
package com.obvara;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the client list titled with the current tdCallView text. For example, a view reading 5
 * gives 今日电访(5).
 */
class HomeCallClickListener implements OnClickListener
{
	final HomeActivity activity;
	
	HomeCallClickListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Intent intent = new Intent(this.activity, ClientListActivity.class);
		Bundle bundle = new Bundle();
		// getText() returns a CharSequence, and string concatenation turns it into text through
		// toString.
		bundle.putString("ClientListTitle", "今日电访("+this.activity.tdCallView.getText()+")");
		intent.putExtras(bundle);
		// The activity is started without a result request.
		this.activity.startActivity(intent);
	}
}
