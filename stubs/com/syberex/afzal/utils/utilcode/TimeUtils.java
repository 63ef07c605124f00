/* Small replacement, written for this app, for the TimeUtils class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.utilcode;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Time formatting helpers. */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Formats millis as a short readable date, e.g. "05 Mar 2021, 14:30". */
    public static String format(long millis) {
        return new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
