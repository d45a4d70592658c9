/*
 * Closes FuncDescActivity when clicked, reporting success to its caller.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Returns RESULT_OK with the activity's own launch intent as the result data, then closes it.
 */
class FuncDescCloseClickListener implements OnClickListener 
{
	final FuncDescActivity activity;
	
	FuncDescCloseClickListener(FuncDescActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// setResult must come before finish, because the result is delivered when the activity
		// finishes.
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
