/*
 * Inflates or binds the zoom_video layout and exposes its overlay view, four floating action
 * buttons, three TextViews and a VideoView as public final fields alongside the root
 * RelativeLayout. Both inflate overloads end in bind, which resolves every child by id before
 * constructing the instance. A caller then uses getRoot to place the tree and the fields to drive
 * playback and buttons.
 */
package app.status.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.status.R;

public final class ZoomVideoBinding {
    public final RelativeLayout root;
    public final View overlay;
    public final FloatingActionButton fabFirst;
    public final FloatingActionButton fabSecond;
    public final FloatingActionButton fabThird;
    public final FloatingActionButton fabFourth;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;
    public final VideoView videoView;

    public ZoomVideoBinding(
           RelativeLayout rootView,
           View overlay,
           FloatingActionButton fabFirst,
           FloatingActionButton fabSecond,
           FloatingActionButton fabThird,
           FloatingActionButton fabFourth,
           TextView titleText,
           TextView subtitleText,
           TextView footerText,
           VideoView videoView) {
        this.root = rootView;
        this.overlay = overlay;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabFourth = fabFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.videoView = videoView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZoomVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root gets no layout params from a parent, and the
        // caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZoomVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, so addView below is the only attach and runs
        // once. It needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zoom_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked as overlay, fab_1 to fab_4, title_text, subtitle_text, footer_text, then
     * video, and the first one not found ends the search. The view under video must be a
     * VideoView, or the assignment throws ClassCastException.
     */
    @NonNull
    public static ZoomVideoBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.overlay;
            View overlay = rootView.findViewById(id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.fab_1;
            FloatingActionButton fabFirst = rootView.findViewById(id);
            if (fabFirst == null) {
                break missingId;
            }

            id = R.id.fab_2;
            FloatingActionButton fabSecond = rootView.findViewById(id);
            if (fabSecond == null) {
                break missingId;
            }

            id = R.id.fab_3;
            FloatingActionButton fabThird = rootView.findViewById(id);
            if (fabThird == null) {
                break missingId;
            }

            id = R.id.fab_4;
            FloatingActionButton fabFourth = rootView.findViewById(id);
            if (fabFourth == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_text;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.video;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // This cast requires the root to be a RelativeLayout; any other root type throws
            // ClassCastException here after every child lookup has passed.
            return new ZoomVideoBinding((RelativeLayout) rootView, overlay, fabFirst,
                    fabSecond, fabThird, fabFourth, titleText, subtitleText, footerText,
                    videoView);
        }
        // The id still held from the failed step is turned into its resource name, so the
        // exception message names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
