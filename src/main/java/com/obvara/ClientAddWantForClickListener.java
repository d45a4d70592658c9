/*
 * Opens a single-choice dialog over wantForNames with the entry equal to wantForText preselected;
 * ClientAddWantForItemClickListener takes the tap.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class ClientAddWantForClickListener implements View.OnClickListener
{
	final ClientAddActivity activity;

	ClientAddWantForClickListener(ClientAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Without loaded wantForNames the click does nothing.
		if(activity.wantForNames != null)
		{
			// Lives outside the loop so its end value is kept: the matching index, or
			// wantForNames.length when none matched, e.g. 5 for five names.
			int i = 0;
			// Looks for the entry equal to the current text so it can be preselected.
			for(i = 0;i < activity.wantForNames.length; i++)
			{
				if(activity.wantForText.getText().toString().equals(activity.wantForNames[i]))
				{
					break;
				}
			}
			// nothing matched: preselect the first item
			if(i >= activity.wantForNames.length)
				i = 0;

			// Cancel carries no listener, so it only closes the dialog.
			new AlertDialog.Builder(activity)
			.setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(activity.wantForNames, i, new ClientAddWantForItemClickListener(this))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
