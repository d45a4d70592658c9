package com.zenbenix;

import android.view.View;
import android.widget.RadioGroup;

class LoginCompanyRadioListener implements
        RadioGroup.OnCheckedChangeListener {
    final LoginActivity activity;

    LoginCompanyRadioListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (checkedId == R.id.rdo_company_verson) {
            activity.companyEdit.setVisibility(View.VISIBLE);
            activity.userLayout.setVisibility(View.GONE);
            activity.passwordLayout.setVisibility(View.GONE);
            String lastCode = activity.prefs.getString("COMPANYCODE", "");
            activity.companyEdit.setText(lastCode);

        } else {
            activity.companyEdit.setVisibility(View.GONE);
            activity.userLayout.setVisibility(View.VISIBLE);
            activity.passwordLayout.setVisibility(View.VISIBLE);

        }
    }
}
