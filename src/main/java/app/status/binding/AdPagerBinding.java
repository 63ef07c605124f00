/*
 * Wraps an already inflated layout with a RelativeLayout root, exposing its ad view, container and
 * inner layouts, RecyclerView and message TextView as public final fields. bind resolves each
 * child by id in a fixed order and builds the instance only when every one is found. A missing
 * child ends the bind with an exception naming its id.
 */
package app.status.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.status.R;

public final class AdPagerBinding {
    public final AdView adView;
    public final LinearLayout containerLayout;
    public final RelativeLayout innerLayout;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    public AdPagerBinding(
           RelativeLayout rootView,
           AdView adView,
           LinearLayout containerLayout,
           RelativeLayout innerLayout,
           RecyclerView recyclerView,
           TextView messageText) {
        this.adView = adView;
        this.containerLayout = containerLayout;
        this.innerLayout = innerLayout;
        this.recyclerView = recyclerView;
        this.messageText = messageText;
    }

    /**
     * The RecyclerView is looked up under pager_recycler_view, not recycler_view, so a layout
     * needs that id for this bind to succeed. A break from the labeled block carries the failing
     * id down to the throw. The final cast requires the root to be a RelativeLayout.
     */
    @NonNull
    public static AdPagerBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.adView;
            AdView adView = rootView.findViewById(id);
            if (adView == null) {
                break missingId;
            }

            id = R.id.container_layout;
            LinearLayout containerLayout = rootView.findViewById(id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.inner_layout;
            RelativeLayout innerLayout = rootView.findViewById(id);
            if (innerLayout == null) {
                break missingId;
            }

            id = R.id.pager_recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            return new AdPagerBinding((RelativeLayout) rootView, adView, containerLayout,
                    innerLayout, recyclerView, messageText);
        }
        // The id left over from the failed step becomes a resource name such as package:id/name,
        // so the message names the view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
