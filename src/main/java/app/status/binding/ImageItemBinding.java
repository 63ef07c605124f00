/*
 * Inflates or binds the image_item layout, whose root RelativeLayout holds a single ImageView, and
 * exposes both as public final fields. inflate delegates to bind, and getRoot returns the root for
 * use as an item view.
 */
package app.status.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.status.R;

public final class ImageItemBinding {
    public final RelativeLayout root;
    public final ImageView image;

    public ImageItemBinding(
           RelativeLayout rootView,
           ImageView image) {
        this.root = rootView;
        this.image = image;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent. With false, the parent, if any, only
        // shapes the layout params of the inflated root.
        View root = inflater.inflate(R.layout.image_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View rootView) {
        // Looks up the required child; if missing, it is reported by its id.
        int id;
        // A missing item_image view breaks out with id already set, so the message below can name
        // it.
        missingId: {
            id = R.id.item_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            return new ImageItemBinding((RelativeLayout) rootView, image);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
