/*
 * Opens a single-choice dialog over budgetNames with the entry matching budgetText preselected;
 * BudgetPickerListener handles the tap.
 */
package com.obvara;

import android.app.AlertDialog;
import android.view.View;

class ClientAddBudgetClickListener implements View.OnClickListener
{
	final ClientAddActivity activity;

	ClientAddBudgetClickListener(ClientAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// Without loaded budgetNames the click does nothing.
		if(activity.budgetNames != null)
		{
			// Declared outside the loop so its final value survives it: the matching index, or
			// budgetNames.length when nothing matched, e.g. 3 for three names.
			int i = 0;
			// Looks for the entry equal to the current text so it can be preselected.
			for(i = 0;i < activity.budgetNames.length; i++)
			{
				if(activity.budgetText.getText().toString().equals(activity.budgetNames[i]))
				{
					break;
				}
			}
			// nothing matched: preselect the first item
			if(i >= activity.budgetNames.length)
				i = 0;

			// The dialog is not stored, and Cancel closes it without touching budgetText.
			new AlertDialog.Builder(activity)
			.setTitle("请选择").setIcon(android.R.drawable.ic_dialog_info)
			.setSingleChoiceItems(activity.budgetNames, i, new BudgetPickerListener(this))
			.setNegativeButton("取消", null)
			.show();
		}
	}
}
