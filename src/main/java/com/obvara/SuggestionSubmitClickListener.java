/*
 * Starts SuggestionSubmitTask only when the suggestion text is non-empty; an empty field makes the
 * click do nothing, with no message shown.
 */
package com.obvara;

import android.view.View;

class SuggestionSubmitClickListener implements View.OnClickListener
{
	final SuggestionActivity activity;

	SuggestionSubmitClickListener(SuggestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if(!activity.suggestText.getText().toString().equals(""))
			new SuggestionSubmitTask(activity, activity).execute();
	}
}
