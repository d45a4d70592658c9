/*
 * Builds and shows the follow-up dialog for the current client. Each field and button is stored on
 * the activity so the attached listeners can reach it. The status and the rating start from
 * clientDetail. The date fields, remark, save and cancel each get their own listener, and each
 * listener shares this object as owner.
 */
package com.obvara;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;

import com.zenbenix.R;
import com.tools.FormatUtils;
import com.tools.TitledDialog;

class FollowUpDialogClickListener implements View.OnClickListener {
    final ClientDetailActivity activity;

    FollowUpDialogClickListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        TitledDialog dialog = new TitledDialog(this.activity,
                R.layout.dialog_ent_fuview, "客户跟进");

        // These activity fields are replaced on every open, so they point at the views of the
        // newest dialog.
        this.activity.statusEditText = (EditText) dialog.findViewById(R.id.txt_fu_status);
        this.activity.fuDateEditText = (EditText) dialog.findViewById(R.id.txt_fu_fudate);
        this.activity.aptDateEditText = (EditText) dialog.findViewById(R.id.txt_fu_aptdate);
        this.activity.remarkEditText = (EditText) dialog.findViewById(R.id.txt_fu_remark);
        this.activity.ratingBar = (RatingBar) dialog.findViewById(R.id.rbar_fu_inten);

        this.activity.cancelButton = (Button) dialog.findViewById(R.id.btn_fu_cancel);
        this.activity.saveButton = (Button) dialog.findViewById(R.id.btn_fu_save);

        this.activity.checkBox = (CheckBox) dialog.findViewById(R.id.chk_fu_speech);

        // 状态详细
        this.activity.statusEditText.setText(FormatUtils.mapVisitStatus(this.activity.clientDetail.getDealstatusDesc()));
        // getClientInten must return a numeric string such as "3" or "3.5", because
        // Float.parseFloat throws on null or on other text.
        this.activity.ratingBar.setRating(Float.parseFloat(this.activity.clientDetail.getClientInten()));

        // Add listener
        this.activity.statusEditText.setOnClickListener(new FollowStatusPickClickListener(this));

        this.activity.fuDateEditText.setOnClickListener(new DatePickerClickListener(this));
        this.activity.aptDateEditText.setOnClickListener(new AppointmentDatePickerClickListener(this));
        // A click on the remark field goes to RemarkDictationListener.
        this.activity.remarkEditText.setOnClickListener(new RemarkDictationListener(this));
        // Save and cancel both receive this dialog, so either one can dismiss it.
        this.activity.saveButton.setOnClickListener(new SaveFollowUpListener(this, dialog));
        this.activity.cancelButton.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
