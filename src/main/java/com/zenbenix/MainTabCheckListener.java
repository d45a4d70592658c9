/*
 * Maps the main screen's radio buttons to tab tags, switching the activity's TabHost whenever the
 * checked button changes.
 */
package com.zenbenix;

import android.widget.RadioGroup;

class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    MainTabCheckListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The tags must match the tags given when the tabs were added. An unknown id leaves the
        // current tab unchanged.
        switch (checkedId) {
            case R.id.rdo_home:
                activity.tabHost.setCurrentTabByTag("HOME");
                break;
            case R.id.rdo_client:
                activity.tabHost.setCurrentTabByTag("CLIENT");
                break;
            case R.id.rdo_report:
                activity.tabHost.setCurrentTabByTag("REPORT");
                break;
            case R.id.rdo_more:
                activity.tabHost.setCurrentTabByTag("MORE");
                break;
            default:
                break;
        }
    }
}
