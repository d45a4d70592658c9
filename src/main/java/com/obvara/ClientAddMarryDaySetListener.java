/*
 * Writes the picked date into marryDayText as year-month-day, adding one to the zero-based month
 * with no zero padding, so month index 11 and day 3 give "Y-12-3".
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ClientAddMarryDaySetListener implements DatePickerDialog.OnDateSetListener {
    final ClientAddMarryDayClickListener owner;

    ClientAddMarryDaySetListener(ClientAddMarryDayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.activity.marryDayText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
