/*
 * Opens a single-choice dialog over wantFloorNames with the entry equal to wantFloorText
 * preselected; ClientAddWantFloorItemClickListener takes the tap.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class ClientAddWantFloorClickListener implements View.OnClickListener
{
	final ClientAddActivity activity;

	ClientAddWantFloorClickListener(ClientAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Without loaded wantFloorNames the click does nothing.
		if(activity.wantFloorNames != null)
		{
			// Lives outside the loop so its end value is kept: the matching index, or
			// wantFloorNames.length when none matched, e.g. 5 for five names.
			int i = 0;
			// Looks for the entry equal to the current text so it can be preselected.
			for(i = 0;i < activity.wantFloorNames.length; i++)
			{
				if(activity.wantFloorText.getText().toString().equals(activity.wantFloorNames[i]))
				{
					break;
				}
			}
			// nothing matched: preselect the first item
			if(i >= activity.wantFloorNames.length)
				i = 0;

			// Cancel carries no listener, so it only closes the dialog.
			new AlertDialog.Builder(activity)
			.setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(activity.wantFloorNames, i, new ClientAddWantFloorItemClickListener(this))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
