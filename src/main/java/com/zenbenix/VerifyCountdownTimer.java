/*
 * Counts down the wait after a code is sent, showing the remaining whole seconds on the get-code
 * button. When it finishes it re-enables the button and marks the code expired.
 */
package com.zenbenix;

import android.os.CountDownTimer;

class VerifyCountdownTimer extends CountDownTimer {
    public VerifyCountdownTimer(RegisterActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.getCodeButton.setClickable(true);
        activity.getCodeButton.setText("获取验证码");
        activity.verifyCode = "TimeOut";
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59500 ms left shows as 59秒.
        activity.getCodeButton.setText(millisUntilFinished / 1000L + "秒");
    }

    final RegisterActivity activity;
}
