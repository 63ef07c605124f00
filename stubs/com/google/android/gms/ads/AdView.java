/* Stand-in for the ad service's AdView: not the real SDK; it never loads an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view in place of a banner ad; no load ever brings an ad, so its listener is never told. */
public class AdView extends View {

    /** Creates the view from code. */
    public AdView(Context context) {
        super(context);
    }

    /** Creates the view from an XML layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }
}
