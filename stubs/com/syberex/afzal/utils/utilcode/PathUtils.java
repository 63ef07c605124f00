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
        // The public Downloads folder at the root of the shared storage, where the FileProvider's
        // external-path can share what is saved.
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        File folder = new File(downloads, name);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath() + File.separator;
    }
}
