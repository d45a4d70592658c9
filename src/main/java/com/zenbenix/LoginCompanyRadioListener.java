/*
 * Switches the login form between company and personal layouts whenever the radio selection
 * changes.
 */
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

        // Company mode shows the code field, filled with the last saved COMPANYCODE (empty if
        // none), and hides the register and forgot-password links. Any other id shows the links
        // again and hides the code field.
        if (checkedId == R.id.rdo_company_verson) {
            activity.companyEdit.setVisibility(View.VISIBLE);
            activity.registerText.setVisibility(View.GONE);
            activity.forgetPassText.setVisibility(View.GONE);
            activity.companyEdit.setText(activity.prefs.getString("COMPANYCODE", ""));

        } else {
            activity.companyEdit.setVisibility(View.GONE);
            activity.registerText.setVisibility(View.VISIBLE);
            activity.forgetPassText.setVisibility(View.VISIBLE);

        }
    }
}
