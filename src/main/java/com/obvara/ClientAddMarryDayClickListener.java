/*
 * Opens a date picker on today and lets ClientAddMarryDaySetListener write the chosen day into
 * marryDayText.
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class ClientAddMarryDayClickListener implements View.OnClickListener
{
	/**
	 * The activity whose calendar and dialog fields each click replaces.
	 */
	final ClientAddActivity activity;

	ClientAddMarryDayClickListener(ClientAddActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		// A new Calendar on each click opens the picker on today, not on the last pick.
		activity.calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based like the picker's month, so it is passed without an offset.
		activity.dialog = new DatePickerDialog(activity,new ClientAddMarryDaySetListener(this),
				activity.calendar.get(Calendar.YEAR),
				activity.calendar.get(Calendar.MONTH),
				activity.calendar.get(Calendar.DAY_OF_MONTH));
		// Keeping the dialog in activity.dialog overwrites whatever picker that field held before.
		activity.dialog.show();
	}
}
