/*
 * Inflates or wraps a layout whose root is a RelativeLayout and checks that an ImageView and a
 * TextView exist under the IDs icon and message before building the binding. As in the other
 * bindings, inflate delegates to bind, which throws on the first ID it cannot find.
 */
package app.status.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syberex.whatsapp.R;

public final class EmptyStateBinding {

    @NonNull
    public final RelativeLayout rootView;

    public EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon, @NonNull TextView message) {
        this.rootView = rootView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static EmptyStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens below through addView, which
        // needs a non-null parent whenever attachToParent is true.
        final View view = inflater.inflate(R.layout.empty_state_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View view) {
        int id;
        // Checks icon before message, so a layout that lacks both reports the icon ID.
        missingId:
        {
            id = R.id.icon;
            final ImageView icon = view.findViewById(id);
            if (icon != null) {
                id = R.id.message;
                final TextView message = view.findViewById(id);
                if (message != null) {
                    // The cast requires the root to be a RelativeLayout, otherwise a
                    // ClassCastException is thrown instead of the missing-ID error.
                    return new EmptyStateBinding((RelativeLayout) view, icon, message);
                }
            }
        }
        // getResourceName turns the numeric ID that failed into its readable resource name for the
        // exception message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
