/*
 * Opens a date picker for the next follow-up date, reaching the activity through the follow-up
 * dialog listener. DateSetListener writes the chosen date.
 */
package com.obvara;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

/** Pick next follow-up date */
class DatePickerClickListener implements View.OnClickListener {
    final FollowUpDialogClickListener owner;

    DatePickerClickListener(FollowUpDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // A fresh Calendar makes the picker open on today's date.
        owner.activity.calendar = Calendar.getInstance();
        owner.activity.dialog = new DatePickerDialog(owner.activity, new DateSetListener(this),
                owner.activity.calendar.get(Calendar.YEAR), owner.activity.calendar.get(Calendar.MONTH),
                owner.activity.calendar.get(Calendar.DAY_OF_MONTH));
        owner.activity.dialog.show();
    }
}
