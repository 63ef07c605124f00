/*
 * Inflates or binds the zoom_image layout and exposes its overlay view, four floating action
 * buttons, a ZoomImageView and three TextViews as public final fields, together with the root
 * RelativeLayout. Both inflate overloads end in bind, which resolves every child by id and builds
 * the instance. getRoot then returns the root so the caller can place it in a window or parent.
 */
package app.status.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syberex.afzal.utils.imageview.ZoomImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.status.R;

public final class ZoomImageBinding {
    public final RelativeLayout root;
    public final View overlay;
    public final FloatingActionButton fabFirst;
    public final FloatingActionButton fabSecond;
    public final FloatingActionButton fabThird;
    public final FloatingActionButton fabFourth;
    public final ZoomImageView zoomImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public ZoomImageBinding(
           RelativeLayout rootView,
           View overlay,
           FloatingActionButton fabFirst,
           FloatingActionButton fabSecond,
           FloatingActionButton fabThird,
           FloatingActionButton fabFourth,
           ZoomImageView zoomImage,
           TextView titleText,
           TextView subtitleText,
           TextView footerText) {
        this.root = rootView;
        this.overlay = overlay;
        this.fabFirst = fabFirst;
        this.fabSecond = fabSecond;
        this.fabThird = fabThird;
        this.fabFourth = fabFourth;
        this.zoomImage = zoomImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent and false means the root gets no layout params from a parent and is
        // not attached, so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZoomImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached, and attaching is done only by the explicit
        // addView. That call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zoom_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are checked in the order overlay, fab_1 to fab_4, image, title_text, subtitle_text,
     * footer_text, and the first absent one stops the search. The view with id image must be a
     * ZoomImageView, or the assignment fails with a ClassCastException.
     */
    @NonNull
    public static ZoomImageBinding bind(@NonNull View rootView) {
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

            id = R.id.image;
            ZoomImageView zoomImage = rootView.findViewById(id);
            if (zoomImage == null) {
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

            // The root must be a RelativeLayout for this cast to succeed; otherwise bind throws
            // ClassCastException even though every child was found.
            return new ZoomImageBinding((RelativeLayout) rootView, overlay, fabFirst,
                    fabSecond, fabThird, fabFourth, zoomImage, titleText, subtitleText,
                    footerText);
        }
        // The numeric id left from the failed step is turned into its resource name, so the
        // exception message shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
