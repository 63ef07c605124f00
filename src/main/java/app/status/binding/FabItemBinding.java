/*
 * Inflates or binds a list item layout and exposes its floating action button, four image views,
 * the root and inner RelativeLayouts and two TextViews as public final fields. inflate builds the
 * view tree from the fab_item layout and hands it to bind, which resolves every required child by
 * id. getRoot returns the top RelativeLayout so a caller can place it in a list or parent.
 */
package app.status.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.status.R;

public final class FabItemBinding {
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final RelativeLayout innerLayout;
    public final TextView subtitleText;
    public final TextView captionText;

    public FabItemBinding(
           RelativeLayout rootView,
           FloatingActionButton fab,
           ImageView imageOne,
           ImageView imageTwo,
           ImageView imageThree,
           ImageView imageFour,
           RelativeLayout innerLayout,
           RelativeLayout titleLayout,
           TextView subtitleText,
           TextView captionText) {
        this.root = rootView;
        this.fab = fab;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.innerLayout = innerLayout;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static FabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view, so the add below happens at most once and only when asked. When attachToParent
        // is true the parent must not be null, because addView is called on it.
        View root = inflater.inflate(R.layout.fab_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nine ids are checked in order from fab to tv_caption, and title_layout must also be present
     * for the bind to succeed. The first missing one ends the search, and the thrown
     * NullPointerException names it.
     */
    @NonNull
    public static FabItemBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.image1;
            ImageView imageOne = rootView.findViewById(id);
            if (imageOne == null) {
                break missingId;
            }

            id = R.id.image2;
            ImageView imageTwo = rootView.findViewById(id);
            if (imageTwo == null) {
                break missingId;
            }

            id = R.id.image3;
            ImageView imageThree = rootView.findViewById(id);
            if (imageThree == null) {
                break missingId;
            }

            id = R.id.image4;
            ImageView imageFour = rootView.findViewById(id);
            if (imageFour == null) {
                break missingId;
            }

            id = R.id.item_layout;
            RelativeLayout innerLayout = rootView.findViewById(id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.title_layout;
            RelativeLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            // The view with id tv_title is stored in the field subtitleText, so callers reach it
            // through that field name rather than the id.
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_caption;
            TextView captionText = rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException after all
            // children were found.
            return new FabItemBinding((RelativeLayout) rootView, fab, 
                     imageOne, imageTwo, imageThree, imageFour,
                     innerLayout, titleLayout, subtitleText, captionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
