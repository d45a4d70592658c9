/*
 * Writes the picked date into birthdayText as year-month-day, with the zero-based month raised by
 * one and no zero padding, so month index 0 and day 9 give "Y-1-9".
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ClientAddBirthdaySetListener implements DatePickerDialog.OnDateSetListener {
    final ClientAddBirthdayClickListener owner;

    ClientAddBirthdaySetListener(ClientAddBirthdayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.activity.birthdayText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
