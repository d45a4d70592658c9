/*
 * Opens a single-choice dialog over wantAreaNames with the entry equal to wantAreaText
 * preselected; ClientAddWantAreaItemClickListener takes the tap.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class ClientAddWantAreaClickListener implements View.OnClickListener
{
	final ClientAddActivity activity;

	ClientAddWantAreaClickListener(ClientAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Without loaded wantAreaNames the click does nothing.
		if(activity.wantAreaNames != null)
		{
			// Lives outside the loop so its end value is kept: the matching index, or
			// wantAreaNames.length when none matched, e.g. 5 for five names.
			int i = 0;
			// Looks for the entry equal to the current text so it can be preselected.
			for(i = 0;i < activity.wantAreaNames.length; i++)
			{
				if(activity.wantAreaText.getText().toString().equals(activity.wantAreaNames[i]))
				{
					break;
				}
			}
			// nothing matched: preselect the first item
			if(i >= activity.wantAreaNames.length)
				i = 0;

			// Cancel carries no listener, so it only closes the dialog.
			new AlertDialog.Builder(activity)
			.setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(activity.wantAreaNames, i, new ClientAddWantAreaItemClickListener(this))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
