/* Small replacement, written for this app, for the ThreadUtils class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.utilcode;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class ThreadUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /** Runs r at once when on the main thread, otherwise posts it to the main looper. */
    public static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN_HANDLER.post(r);
        }
    }
}
