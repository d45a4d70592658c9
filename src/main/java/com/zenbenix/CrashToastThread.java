/*
 * Shows the crash notice as a long toast from its own thread, using CrashHandler's context.
 */
package com.zenbenix;

import android.os.Looper;
import android.widget.Toast;

/**
 * Tells the user about the crash while CrashHandler writes the log and waits before killing the process.
 */
class CrashToastThread extends Thread {
    final CrashHandler handler;

    CrashToastThread(CrashHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        // Toast needs a Looper on its thread; loop() then keeps this thread serving it.
        Looper.prepare();
        Toast.makeText(handler.context, "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();
        Looper.loop();
    }
}
