/* Stand-in for the ad service's AdRequest: not the real SDK; it carries nothing. */
package com.google.android.gms.ads;

/** An empty ad request. */
public class AdRequest {

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static class Builder {

        /** Returns a new, empty request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
