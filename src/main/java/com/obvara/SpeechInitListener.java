/*
 * Reports a failed speech engine start-up as a short toast that includes the error code. A
 * successful start shows nothing.
 */
package com.obvara;

import android.widget.Toast;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;

class SpeechInitListener implements InitListener {
    final ClientDetailActivity activity;

    SpeechInitListener(ClientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int code) {
        if (code != ErrorCode.SUCCESS) {
            Toast.makeText(this.activity, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
        }
    }
}
