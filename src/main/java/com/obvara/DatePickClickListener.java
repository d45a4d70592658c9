/*
 * Opens a date picker preset to today and stores both the calendar and the dialog on the activity.
 * DatePickSetListener handles the chosen date.
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class DatePickClickListener implements View.OnClickListener {
    final ClientAddActivity activity;

    DatePickClickListener(ClientAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the value
        // passes through unchanged.
        this.activity.dialog = new DatePickerDialog(this.activity, new DatePickSetListener(this), this.activity.calendar.get(Calendar.YEAR), this.activity.calendar.get(Calendar.MONTH),
                this.activity.calendar.get(Calendar.DAY_OF_MONTH));
        this.activity.dialog.show();
    }
}
