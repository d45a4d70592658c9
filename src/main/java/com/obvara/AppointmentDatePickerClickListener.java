/*
 * Opens a date picker on today's date, and AppointmentDateSetListener writes the result into
 * aptDateEditText. The activity is reached through the owning FollowUpDialogClickListener.
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class AppointmentDatePickerClickListener implements View.OnClickListener {
    final FollowUpDialogClickListener owner;

    AppointmentDatePickerClickListener(FollowUpDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A fresh Calendar on each click means the picker starts on today, not on a date chosen
        // earlier.
        owner.activity.calendar = Calendar.getInstance();
        owner.activity.dialog = new DatePickerDialog(owner.activity, new AppointmentDateSetListener(this),
                owner.activity.calendar.get(Calendar.YEAR), owner.activity.calendar.get(Calendar.MONTH),
                owner.activity.calendar.get(Calendar.DAY_OF_MONTH));
        owner.activity.dialog.show();
    }
}
