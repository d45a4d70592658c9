/*
 * Runnable that, when run, calls the loading activity's startLoginActivity, which opens its login
 * screen.
 */
package com.zenbenix;

class LoadingDismissTaskRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingDismissTaskRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startLoginActivity();
    }
}
