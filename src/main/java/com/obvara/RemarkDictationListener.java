/*
 * Click handler that opens the owner activity's recognizer dialog, but only while its check box is
 * ticked. Before showing the dialog it clears resultMap, reconfigures the recognizer and attaches
 * the shared dialogListener.
 */
package com.obvara;

import android.view.View;

class RemarkDictationListener implements View.OnClickListener {
    final FollowUpDialogClickListener owner;

    RemarkDictationListener(FollowUpDialogClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.activity.checkBox.isChecked()) {
            // Cleared first so results from an earlier dictation are not mixed into this one.
            owner.activity.resultMap.clear();
            owner.activity.configureRecognizer();
            owner.activity.recognizerDialog.setListener(owner.activity.dialogListener);
            owner.activity.recognizerDialog.show();
        }
    }
}
