/*
 * Both methods query the package manager through the application context. An unknown package
 * surfaces as NameNotFoundException, which getVersionName logs and turns into null, and
 * isInstalled turns into false.
 */
package app.util.tools;

import android.content.pm.PackageManager;

/**
 * This app's version, and whether another app is installed.
 */
public class AppVersion {

    public static String getVersionName() {
        try {
            return AppContextProvider.get().getPackageManager()
                    .getPackageInfo(AppContextProvider.get().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            LogUtils.log(exception);
            // Callers get null rather than an exception when the lookup fails.
            return null;
        }
    }

    public static boolean isInstalled(String packageName) {
        try {
            AppContextProvider.get().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException exception) {
            return false;
        }
    }
}
