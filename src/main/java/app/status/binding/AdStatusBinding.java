/*
 * Inflates or wraps a layout whose root is a RelativeLayout and finds six required child views by
 * ID, keeping each in a final field so callers do not look them up again. Both inflate overloads
 * end in bind. bind checks each ID in a fixed order, builds the binding only when every lookup
 * succeeds, and otherwise throws an error naming the first ID it could not find. The root view
 * must itself be a RelativeLayout, or the cast in bind fails.
 */
package app.status.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.syberex.whatsapp.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.MaterialToolbar;

public final class AdStatusBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AdView adView;

    @NonNull
    public final LinearLayout emptyContainer;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the given views as they are and performs no lookup or null check. bind is the path
     * that guarantees every field holds a real view.
     */
    public AdStatusBinding(@NonNull RelativeLayout rootView, @NonNull AdView adView, @NonNull LinearLayout emptyContainer, @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView, @NonNull MaterialToolbar toolbar, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.adView = adView;
        this.emptyContainer = emptyContainer;
        this.container = container;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so layout params declared on the root of the layout are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static AdStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching and adds the view by hand below, so the parent only
        // supplies layout params. When attachToParent is true, parent must be non-null or addView
        // throws a NullPointerException.
        final View view = inflater.inflate(R.layout.ad_status, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdStatusBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets every failed lookup fall through to the error below. At that
        // point id still holds the last ID searched, which is the one that was missing.
        missingId:
        {
            id = R.id.adView;
            final AdView adView = view.findViewById(id);
            if (adView != null) {
                id = R.id.emptyContainer;
                final LinearLayout emptyContainer = view.findViewById(id);
                if (emptyContainer != null) {
                    id = R.id.container;
                    final RelativeLayout container = view.findViewById(id);
                    if (container != null) {
                        id = R.id.recyclerView;
                        final RecyclerView recyclerView = view.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.toolbar;
                            final MaterialToolbar toolbar = view.findViewById(id);
                            if (toolbar != null) {
                                id = R.id.titleText;
                                final TextView titleText = view.findViewById(id);
                                if (titleText != null) {
                                    // Reached only when all six lookups returned a view. The cast
                                    // throws a ClassCastException if the given root is not a
                                    // RelativeLayout.
                                    return new AdStatusBinding((RelativeLayout) view, adView, emptyContainer, container,
                                            recyclerView, toolbar, titleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if adView and emptyContainer are found but container is not, id holds
        // R.id.container here. getResourceName turns it into the package-qualified name that the
        // message reports.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
