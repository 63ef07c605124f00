/* Stand-in for the ad service's AdView: not the real SDK; it never loads an ad. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** An empty view in place of a banner ad; every load ends in "no ad". */
public class AdView extends View {

    private AdListener mListener;
    private boolean paused;

    /** Creates the view from code. */
    public AdView(Context context) {
        super(context);
    }

    /** Creates the view from an XML layout. */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the listener told about load results. */
    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /** Starts a load, which always fails with {@link AdRequest#ERROR_CODE_NO_FILL}. */
    public void loadAd(AdRequest request) {
        if (mListener == null) {
            return;
        }
        post(() -> {
            AdListener listener = mListener;
            if (listener != null) {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    /** Drops the listener. */
    public void destroy() {
        mListener = null;
    }

    /** Marks the view paused. */
    public void pause() {
        paused = true;
    }

    /** Marks the view resumed. */
    public void resume() {
        paused = false;
    }
}
