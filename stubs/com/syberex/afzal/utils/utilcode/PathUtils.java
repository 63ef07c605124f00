/* Small replacement, written for this app, for the PathUtils class of the author's utility library com.syberex.afzal.utils, which can't be had. */
package com.syberex.afzal.utils.utilcode;

import android.app.Application;
import android.os.Environment;

import java.io.File;

/** Paths used by the app. */
public final class PathUtils {

    private PathUtils() {
    }

    /** Returns the app's folder under the public Downloads folder, created when missing, ending in a separator. */
    public static String getSaveFolder() {
        Application app = Utils.getApp();
        String name = app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File folder = new File(downloads, name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }
}
