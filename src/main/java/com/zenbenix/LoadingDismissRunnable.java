/*
 * Runnable that, when run, asks the loading activity to start its login screen.
 */
package com.zenbenix;

class LoadingDismissRunnable implements Runnable {
    final LoadingActivity activity;

    LoadingDismissRunnable(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startLoginActivity();
    }
}
