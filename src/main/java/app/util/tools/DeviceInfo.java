/*
 * Each getter returns one Build constant unchanged; together they supply the lines of a device
 * report.
 */
package app.util.tools;

import android.os.Build;

/**
 * The device details that a feedback email carries.
 */
public class DeviceInfo {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    /**
     * The first ABI that the device supports, its preferred one.
     */
    public static String getArchitecture() {
        return Build.SUPPORTED_ABIS[0];
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    public static String getId() {
        return Build.ID;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getApiLevel() {
        // This is the integer API level, while getOsVersion gives the release string that users
        // see.
        return Build.VERSION.SDK_INT;
    }
}
