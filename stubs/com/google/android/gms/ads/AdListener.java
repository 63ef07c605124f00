/* Stand-in for the ad service's AdListener: not the real SDK. */
package com.google.android.gms.ads;

/** Callbacks for ad load results; every method does nothing by default. */
public abstract class AdListener {

    /** Called when an ad has loaded. */
    public void onAdLoaded() {
    }
}
