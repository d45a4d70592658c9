package com.obvara;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ClientAddEndDateSetListener implements DatePickerDialog.OnDateSetListener {
    final ClientAddEndDateClickListener owner;

    ClientAddEndDateSetListener(ClientAddEndDateClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        owner.activity.marryDayText.setText(new StringBuilder().append(year)
                .append("-").append(month + 1).append("-").append(day).toString());
    }
}
