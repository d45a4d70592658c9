/*
 * Receives results from the speech recognizer dialog. Errors appear as a toast, and each result is
 * handed to the activity's appendRecognizedText.
 */
package com.obvara;

import android.widget.Toast;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

class SpeechRecognizeListener implements RecognizerDialogListener {
    final ClientDetailActivity activity;

    SpeechRecognizeListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(SpeechError error) {
        Toast.makeText(this.activity, error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(RecognizerResult result, boolean isLast) {
        // isLast is not checked, so every result is appended as it arrives.
        this.activity.appendRecognizedText(result);
    }
}
