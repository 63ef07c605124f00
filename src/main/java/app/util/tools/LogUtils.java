/*
 * Sends caught exceptions to logcat under a single tag.
 */
package app.util.tools;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "AppUtils";

    /**
     * Logs the exception as an error, with its stack trace.
     */
    public static void log(Exception exception) {
        // String.valueOf turns a missing message into the text "null", because Log refuses a null
        // message.
        Log.e(TAG, String.valueOf(exception.getMessage()), exception);
    }
}
