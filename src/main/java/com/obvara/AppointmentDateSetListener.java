/*
 * Formats the picked date as year-month-day text into aptDateEditText of the activity two owners
 * up.
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;

class AppointmentDateSetListener implements DatePickerDialog.OnDateSetListener {
    final AppointmentDatePickerClickListener owner;

    AppointmentDateSetListener(AppointmentDatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.owner.activity.aptDateEditText.setTextColor(Color.BLACK);
        // The picker month is zero-based, hence the +1, and nothing is zero-padded: month index 2
        // with day 5 gives "Y-3-5" for year Y.
        owner.owner.activity.aptDateEditText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
