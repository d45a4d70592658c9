/*
 * Opens a single-choice dialog over jobNames with the entry equal to jobText preselected;
 * ClientAddJobItemClickListener applies the tap.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class ClientAddJobClickListener implements View.OnClickListener
{
	final ClientAddActivity activity;

	ClientAddJobClickListener(ClientAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Without loaded jobNames the click does nothing.
		if(activity.jobNames != null)
		{
			// Kept outside the loop so the index survives it; with no match it ends at
			// jobNames.length, e.g. 4 for four names.
			int i = 0;
			// Looks for the entry equal to the current text so it can be preselected.
			for(i = 0;i < activity.jobNames.length; i++)
			{
				if(activity.jobText.getText().toString().equals(activity.jobNames[i]))
				{
					break;
				}
			}
			// nothing matched: preselect the first item
			if(i >= activity.jobNames.length)
				i = 0;

			// Cancel has no listener, so it only closes the dialog and jobText keeps its text.
			new AlertDialog.Builder(activity)
			.setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(activity.jobNames, i, new ClientAddJobItemClickListener(this))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
