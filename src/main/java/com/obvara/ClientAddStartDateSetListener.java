package com.obvara;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ClientAddStartDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ClientAddStartDateClickListener owner;

    ClientAddStartDateSetListener(ClientAddStartDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.activity.birthdayText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
