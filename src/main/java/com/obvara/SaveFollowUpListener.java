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
        if (owner.activity.editTextJ.getText().toString().equals("")) {
            owner.activity.editTextJ.setHint("请选择下次跟进时间!");
            owner.activity.editTextJ.setHintTextColor(Color.RED);
        } else {
            owner.activity.extraStringT = "";
            owner.activity.extraStringT += "ClientID=" + owner.activity.clientDetail.getClientID() + ";;";

            if (GlobalVar.pageSize != 1) {
                owner.activity.extraStringT += "DevMemberID=" + owner.activity.clientDetail.getDevMemberID() + ";;";
                owner.activity.extraStringT += "DevDepartID=" + owner.activity.clientDetail.getDevDepartID() + ";;";
                owner.activity.extraStringT += "VisMemberID=" + owner.activity.clientDetail.getVisMemberID() + ";;";
                owner.activity.extraStringT += "VisDepartID=" + owner.activity.clientDetail.getVisDepartID() + ";;";

                if (!owner.activity.editTextK.getText().toString().equals("")) {
                    owner.activity.extraStringT += "AptDate=" + owner.activity.editTextK.getText() + ";;";
                }
                if (!owner.activity.editTextJ.getText().equals("")) {
                    owner.activity.extraStringT += "FUdate=" + owner.activity.editTextJ.getText() + ";;";
                }
                owner.activity.extraStringT += "CreateBy=" + GlobalVar.loginInfo.getLoginName() + ";;";
                owner.activity.extraStringT += "Dealstatus=" + FormatUtils.lookupValue(owner.activity.statusLabels, owner.activity.statusCodes, owner.activity.statusEditText.getText().toString()) + ";;";
                owner.activity.extraStringT += "FUremark=" + owner.activity.remarkEditText.getText() + ";;";
            } else {
                if (!owner.activity.editTextK.getText().toString().equals("")) {
                    owner.activity.extraStringT += "NextAppoint=" + owner.activity.editTextK.getText() + ";;";
                }
                if (!owner.activity.editTextJ.getText().equals("")) {
                    owner.activity.extraStringT += "NextFudate=" + owner.activity.editTextJ.getText() + ";;";
                }
                owner.activity.extraStringT += "CreateBy=" + GlobalVar.loginInfo.getMemberID() + ";;";
                owner.activity.extraStringT += "FuInfo=" + owner.activity.remarkEditText.getText() + ";;";
                owner.activity.extraStringT += "DealStatus=" + FormatUtils.lookupValue(owner.activity.statusLabels, owner.activity.statusCodes, owner.activity.statusEditText.getText().toString()) + ";;";
            }

            owner.activity.extraStringT += "ClientInten=" + (int) owner.activity.ratingBar.getRating() + ";;";

            owner.activity.contentLayout.setVisibility(View.GONE);
            owner.activity.progressBar.setVisibility(View.VISIBLE);

            new ClientDetailLoadTask(owner.activity, owner.activity, ClientDetailActivity.MODE_FOLLOW_UP).execute();
            dialog.dismiss();
        }
    }
}
