/*
 * Gives typed access to the child views of an already inflated layout whose root is a
 * RelativeLayout. bind finds an ad view, two layouts, a RecyclerView and a TextView by id and
 * passes them to the constructor, which keeps them in public final fields. The lookups run in a
 * fixed order, and the first absent view makes the whole bind fail.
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

public final class AdListBinding {
    public final AdView adView;
    public final LinearLayout containerLayout;
    public final RelativeLayout innerLayout;
    public final RecyclerView recyclerView;
    public final TextView messageText;

    public AdListBinding(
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
     * The labeled block lets each failed lookup jump straight to the error path while id still
     * holds the id that was not found, so reaching return means all five views exist. The cast on
     * the return line throws ClassCastException if the root is not a RelativeLayout.
     */
    @NonNull
    public static AdListBinding bind(@NonNull View rootView) {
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

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = rootView.findViewById(id);
            if (messageText == null) {
                break missingId;
            }

            return new AdListBinding((RelativeLayout) rootView, adView, containerLayout,
                    innerLayout, recyclerView, messageText);
        }
        // getResourceName turns the numeric id into its full resource name for the message, and it
        // throws itself if the id is unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
