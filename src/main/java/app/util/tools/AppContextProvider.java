/*
 * Returns the Application from Utils.getApp, for code that has no context of its own.
 */
package app.util.tools;

import android.app.Application;

import com.syberex.afzal.utils.utilcode.Utils;

/**
 * Gives the application wherever no context is at hand.
 */
public class AppContextProvider {

    public static Application get() {
        return Utils.getApp();
    }
}
