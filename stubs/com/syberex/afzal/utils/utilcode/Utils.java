/* Small replacement, written for this app, for the Utils class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.utilcode;

import android.app.Application;

/** Holds the application so the other utilities can reach a context. */
public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    /** Stores the application for later use. */
    public static void init(Application app) {
        sApp = app;
    }

    /** Returns the application stored by {@link #init(Application)}. */
    public static Application getApp() {
        return sApp;
    }
}
