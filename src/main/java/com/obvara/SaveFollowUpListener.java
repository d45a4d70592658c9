/*
 * Builds the follow-up record from the dialog fields and sends it. An empty follow-up date stops
 * the save and turns the hint red. Otherwise fuInfo is rebuilt as key=value pairs, each ended by
 * ;;. The screen then switches to the progress bar, a ClientDetailLoadTask sends the record and
 * the dialog closes. Field names and their sources differ by login type.
 */
package com.obvara;

import android.graphics.Color;
import android.view.View;

import com.tools.FormatUtils;
import com.tools.GlobalVar;
import com.tools.TitledDialog;

class SaveFollowUpListener implements View.OnClickListener {
    private final TitledDialog dialog;
    final FollowUpDialogClickListener owner;

    SaveFollowUpListener(FollowUpDialogClickListener owner, TitledDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The follow-up date is required. The record is built only when the field has text;
        // otherwise the dialog stays open.
        if (owner.activity.fuDateEditText.getText().toString().equals("")) {
            owner.activity.fuDateEditText.setHint("请选择下次跟进时间!");
            owner.activity.fuDateEditText.setHintTextColor(Color.RED);
        } else {
            // Reset first, because fuInfo still holds the previous save's text and every later
            // step appends to it.
            owner.activity.fuInfo = "";
            owner.activity.fuInfo += "ClientID=" + owner.activity.clientDetail.getClientID() + ";;";

            // For any loginType other than 1, the record carries the client's member and
            // department IDs, the keys AptDate and FUdate, the login name as CreateBy, and
            // FUremark. Type 1 instead uses NextAppoint, NextFudate, the member ID as CreateBy,
            // and FuInfo.
            if (GlobalVar.loginType != 1) {
                owner.activity.fuInfo += "DevMemberID=" + owner.activity.clientDetail.getDevMemberID() + ";;";
                owner.activity.fuInfo += "DevDepartID=" + owner.activity.clientDetail.getDevDepartID() + ";;";
                owner.activity.fuInfo += "VisMemberID=" + owner.activity.clientDetail.getVisMemberID() + ";;";
                owner.activity.fuInfo += "VisDepartID=" + owner.activity.clientDetail.getVisDepartID() + ";;";

                if (!owner.activity.aptDateEditText.getText().toString().equals("")) {
                    owner.activity.fuInfo += "AptDate=" + owner.activity.aptDateEditText.getText() + ";;";
                }
                if (!owner.activity.fuDateEditText.getText().equals("")) {
                    owner.activity.fuInfo += "FUdate=" + owner.activity.fuDateEditText.getText() + ";;";
                }
                owner.activity.fuInfo += "CreateBy=" + GlobalVar.loginInfo.getLoginName() + ";;";
                // The status code is found by passing the chosen status text with the statusLabels
                // and statusCodes arrays to lookupValue.
                owner.activity.fuInfo += "Dealstatus=" + FormatUtils.lookupValue(owner.activity.statusLabels, owner.activity.statusCodes, owner.activity.statusEditText.getText().toString()) + ";;";
                owner.activity.fuInfo += "FUremark=" + owner.activity.remarkEditText.getText() + ";;";
            } else {
                if (!owner.activity.aptDateEditText.getText().toString().equals("")) {
                    owner.activity.fuInfo += "NextAppoint=" + owner.activity.aptDateEditText.getText() + ";;";
                }
                if (!owner.activity.fuDateEditText.getText().equals("")) {
                    owner.activity.fuInfo += "NextFudate=" + owner.activity.fuDateEditText.getText() + ";;";
                }
                owner.activity.fuInfo += "CreateBy=" + GlobalVar.loginInfo.getMemberID() + ";;";
                owner.activity.fuInfo += "FuInfo=" + owner.activity.remarkEditText.getText() + ";;";
                owner.activity.fuInfo += "DealStatus=" + FormatUtils.lookupValue(owner.activity.statusLabels, owner.activity.statusCodes, owner.activity.statusEditText.getText().toString()) + ";;";
            }

            // The rating is cast to int, dropping any fraction, so 3.5 stars sends ClientInten=3.
            owner.activity.fuInfo += "ClientInten=" + (int) owner.activity.ratingBar.getRating() + ";;";

            owner.activity.contentLayout.setVisibility(View.GONE);
            owner.activity.progressBar.setVisibility(View.VISIBLE);

            // fuInfo must be complete before this runs, because the task reads it in the
            // background; a successful send then triggers a detail reload.
            new ClientDetailLoadTask(owner.activity, owner.activity, ClientDetailActivity.MODE_FOLLOW_UP).execute();
            dialog.dismiss();
        }
    }
}
