/*
 * Writes the date chosen in DatePickClickListener's picker into registerDateText as
 * year-month-day, with the zero-based month raised by one and no padding, so month index 6 and day
 * 1 give "Y-7-1".
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class DatePickSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickClickListener owner;

    DatePickSetListener(DatePickClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.activity.registerDateText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
