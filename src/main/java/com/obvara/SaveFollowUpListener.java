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
            String s;
            owner.activity.extraStringT = "";
            s = owner.activity.extraStringT;
            owner.activity.extraStringT = s + "ClientID=" + owner.activity.clientDetail.getClientID() + ";;";

            if (GlobalVar.pageSize != 1) {
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "DevMemberID=" + owner.activity.clientDetail.getDevMemberID() + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "DevDepartID=" + owner.activity.clientDetail.getDevDepartID() + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "VisMemberID=" + owner.activity.clientDetail.getVisMemberID() + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "VisDepartID=" + owner.activity.clientDetail.getVisDepartID() + ";;";

                if (!owner.activity.editTextK.getText().toString().equals("")) {
                    s = owner.activity.extraStringT;
                    owner.activity.extraStringT = s + "AptDate=" + owner.activity.editTextK.getText() + ";;";
                }
                if (!owner.activity.editTextJ.getText().equals("")) {
                    s = owner.activity.extraStringT;
                    owner.activity.extraStringT = s + "FUdate=" + owner.activity.editTextJ.getText() + ";;";
                }
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "CreateBy=" + GlobalVar.loginInfo.getLoginName() + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "Dealstatus=" + FormatUtils.lookupValue(owner.activity.statusLabels, owner.activity.statusCodes, owner.activity.statusEditText.getText().toString()) + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "FUremark=" + owner.activity.remarkEditText.getText() + ";;";
            } else {
                if (!owner.activity.editTextK.getText().toString().equals("")) {
                    s = owner.activity.extraStringT;
                    owner.activity.extraStringT = s + "NextAppoint=" + owner.activity.editTextK.getText() + ";;";
                }
                if (!owner.activity.editTextJ.getText().equals("")) {
                    s = owner.activity.extraStringT;
                    owner.activity.extraStringT = s + "NextFudate=" + owner.activity.editTextJ.getText() + ";;";
                }
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "CreateBy=" + GlobalVar.loginInfo.getMemberID() + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "FuInfo=" + owner.activity.remarkEditText.getText() + ";;";
                s = owner.activity.extraStringT;
                owner.activity.extraStringT = s + "DealStatus=" + FormatUtils.lookupValue(owner.activity.statusLabels, owner.activity.statusCodes, owner.activity.statusEditText.getText().toString()) + ";;";
            }

            s = owner.activity.extraStringT;
            owner.activity.extraStringT = s + "ClientInten=" + (int) owner.activity.ratingBar.getRating() + ";;";

            owner.activity.contentLayout.setVisibility(View.GONE);
            owner.activity.progressBar.setVisibility(View.VISIBLE);

            new ClientDetailLoadTask(owner.activity, owner.activity, ClientDetailActivity.MODE_FOLLOW_UP).execute();
            dialog.dismiss();
        }
    }
}
