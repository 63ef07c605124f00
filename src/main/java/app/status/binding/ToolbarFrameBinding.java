/*
 * Binds a layout whose root is a RelativeLayout to a FrameLayout and a MaterialToolbar found by
 * ID. inflate delegates to bind, and bind throws a NullPointerException naming the first ID it
 * cannot find.
 */
package app.status.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syberex.whatsapp.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarFrameBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Assigns the three views without checks. bind is what guarantees they are non-null.
     */
    public ToolbarFrameBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout adContainer, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only. Attaching below is manual and needs a non-null
        // parent when attachToParent is true.
        final View view = inflater.inflate(R.layout.toolbar_popup_win, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ToolbarFrameBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            // adContainer is checked first, so when both children are absent the error names
            // R.id.adContainer.
            id = R.id.adContainer;
            final FrameLayout adContainer = view.findViewById(id);
            if (adContainer != null) {
                id = R.id.toolbar;
                final MaterialToolbar toolbar = view.findViewById(id);
                if (toolbar != null) {
                    // Requires the root to be a RelativeLayout; otherwise the cast throws a
                    // ClassCastException.
                    return new ToolbarFrameBinding((RelativeLayout) view, adContainer, toolbar);
                }
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
