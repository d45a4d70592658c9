/*
 * Closes the suggestion screen on click, handing RESULT_OK and the launching intent back to
 * whichever activity started it.
 */
package com.obvara;

import android.app.Activity;
import android.view.View;

class SuggestionCloseClickListener implements View.OnClickListener
{
	final SuggestionActivity activity;

	SuggestionCloseClickListener(SuggestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
	}
}
