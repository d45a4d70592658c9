/*
 * Writes the date chosen in the picker into the follow-up date field as year-month-day text.
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.widget.DatePicker;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final DatePickerClickListener owner;

    DateSetListener(DatePickerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.owner.activity.fuDateEditText.setTextColor(Color.BLACK);
        // DatePicker months count from 0, hence month + 1. Numbers are not zero-padded, so month 8
        // and day 5 end the text with -9-5.
        owner.owner.activity.fuDateEditText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
