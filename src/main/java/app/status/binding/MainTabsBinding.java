/*
 * Binds a layout whose root is a CoordinatorLayout to its tab strip, toolbar and ViewPager2. bind
 * looks them up by ID in the order tabs, toolbar, pager. inflate delegates to bind, which throws a
 * NullPointerException naming the first ID not found and casts the root to CoordinatorLayout.
 */
package app.status.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syberex.whatsapp.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class MainTabsBinding {

    /**
     * Plays the role that rootView plays in the other bindings; getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout coordinatorRoot;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 pager;

    public MainTabsBinding(@NonNull CoordinatorLayout coordinatorRoot, @NonNull TabLayout tabs, @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 pager) {
        this.coordinatorRoot = coordinatorRoot;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.pager = pager;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return this.coordinatorRoot;
    }

    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static MainTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as the other bindings: the parent supplies layout params only, attaching is
        // done by hand, and parent must be non-null when attachToParent is true.
        final View view = inflater.inflate(R.layout.main_tabs, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MainTabsBinding bind(@NonNull View view) {
        int id;
        missingId:
        {
            id = R.id.tabs;
            final TabLayout tabs = view.findViewById(id);
            if (tabs != null) {
                // The toolbar field is looked up under R.id.tabToolbar, not R.id.toolbar, so the
                // layout must give the toolbar that ID.
                id = R.id.tabToolbar;
                final MaterialToolbar toolbar = view.findViewById(id);
                if (toolbar != null) {
                    id = R.id.pager;
                    final ViewPager2 pager = view.findViewById(id);
                    if (pager != null) {
                        // Reached only when all three lookups succeed. The cast needs the root to
                        // be a CoordinatorLayout.
                        return new MainTabsBinding((CoordinatorLayout) view, tabs, toolbar, pager);
                    }
                }
            }
        }
        // For example, if the tabs are found but tabToolbar is not, id still holds R.id.tabToolbar
        // and the message names that resource.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
