/* Small replacement, written for this app, for the ToastUtils class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.utilcode;

import android.widget.Toast;

/** Shows short and long toasts with the application context. */
public final class ToastUtils {

    private ToastUtils() {
    }

    /** Shows an informational message as a short toast. */
    public static void showInfo(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows an error message as a long toast. */
    public static void showError(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_LONG).show();
    }
}
