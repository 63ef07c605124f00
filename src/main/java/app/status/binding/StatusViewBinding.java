/*
 * Binds a layout whose root is a RelativeLayout to its many children: text views, a circular
 * avatar image, several icon ImageViews, a LinearLayout, a content-loading progress bar and a
 * toolbar. bind runs seventeen lookups, each nested inside the success of the one before, and
 * builds the binding only when every one is non-null. Otherwise it throws a NullPointerException
 * naming the first missing ID. The inflate overloads differ only in whether a parent is given and
 * whether the view is attached to it, and both end in bind.
 */
package app.status.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.syberex.afzal.utils.imageview.CircleImageView;
import com.syberex.whatsapp.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class StatusViewBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final TextView subtitle;

    /**
     * Because the field type is CircleImageView, the element under R.id.avatar must be that class
     * or a subclass. The implicit cast in bind's assignment fails otherwise.
     */
    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView playButton;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final ImageView moreIcon;

    /**
     * The same type rule applies here: the view under R.id.progressBar must be a
     * ContentLoadingProgressBar, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * R.id.toolbar is also used by other layouts in this package. findViewById searches only
     * inside the view passed to bind, so the IDs do not clash.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    /**
     * Takes every looked-up view in the same order bind finds them and assigns them without
     * checks. Only views that came through bind are guaranteed non-null.
     */
    public StatusViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView title, @NonNull TextView emptyView, @NonNull TextView subtitle, @NonNull CircleImageView avatar, @NonNull ImageView thumbnail, @NonNull ImageView playButton, @NonNull ImageView checkIcon, @NonNull ImageView moreIcon, @NonNull LinearLayout extraLayout, @NonNull ContentLoadingProgressBar progressBar, @NonNull MaterialToolbar toolbar, @NonNull TextView extraText, @NonNull TextView dateText, @NonNull TextView nameText, @NonNull TextView countText, @NonNull TextView sizeText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.title = title;
        this.emptyView = emptyView;
        this.subtitle = subtitle;
        this.avatar = avatar;
        this.thumbnail = thumbnail;
        this.playButton = playButton;
        this.checkIcon = checkIcon;
        this.moreIcon = moreIcon;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.dateText = dateText;
        this.nameText = nameText;
        this.countText = countText;
        this.timeText = timeText;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StatusViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @SuppressLint("InflateParams")
    @NonNull
    public static StatusViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates R.layout.status_view_window. The parent supplies layout params only, and
        // attaching through addView below needs a non-null parent when attachToParent is true.
        final View view = inflater.inflate(R.layout.status_view_window, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static StatusViewBinding bind(@NonNull View view) {
        int id;
        // Each lookup runs only after the previous one succeeded, so the order below is also the
        // order in which missing IDs are reported. Reordering the checks changes which ID an error
        // names when several are missing.
        missingId:
        {
            id = R.id.title;
            final TextView title = view.findViewById(id);
            if (title != null) {
                id = R.id.emptyView;
                final TextView emptyView = view.findViewById(id);
                if (emptyView != null) {
                    id = R.id.subtitle;
                    final TextView subtitle = view.findViewById(id);
                    if (subtitle != null) {
                        id = R.id.avatar;
                        // A view with this ID that is not a CircleImageView makes this assignment
                        // throw a ClassCastException rather than reach the missing-ID error.
                        final CircleImageView avatar = view.findViewById(id);
                        if (avatar != null) {
                            id = R.id.thumbnail;
                            final ImageView thumbnail = view.findViewById(id);
                            if (thumbnail != null) {
                                id = R.id.playButton;
                                final ImageView playButton = view.findViewById(id);
                                if (playButton != null) {
                                    id = R.id.checkIcon;
                                    final ImageView checkIcon = view.findViewById(id);
                                    if (checkIcon != null) {
                                        id = R.id.moreIcon;
                                        final ImageView moreIcon = view.findViewById(id);
                                        if (moreIcon != null) {
                                            id = R.id.extraLayout;
                                            final LinearLayout extraLayout = view.findViewById(id);
                                            if (extraLayout != null) {
                                                id = R.id.progressBar;
                                                // A null result here means the layout has no
                                                // R.id.progressBar in the subtree. Binding stops
                                                // here, and the error names that ID.
                                                final ContentLoadingProgressBar progressBar = view.findViewById(id);
                                                if (progressBar != null) {
                                                    id = R.id.toolbar;
                                                    final MaterialToolbar toolbar = view.findViewById(id);
                                                    if (toolbar != null) {
                                                        id = R.id.extraText;
                                                        final TextView extraText = view.findViewById(id);
                                                        if (extraText != null) {
                                                            id = R.id.dateText;
                                                            final TextView dateText = view.findViewById(id);
                                                            if (dateText != null) {
                                                                id = R.id.nameText;
                                                                final TextView nameText = view.findViewById(id);
                                                                if (nameText != null) {
                                                                    id = R.id.countText;
                                                                    final TextView countText = view.findViewById(id);
                                                                    if (countText != null) {
                                                                        id = R.id.sizeText;
                                                                        final TextView sizeText = view.findViewById(id);
                                                                        if (sizeText != null) {
                                                                            id = R.id.timeText;
                                                                            final TextView timeText = view.findViewById(id);
                                                                            if (timeText != null) {
                                                                                // Reached only when all seventeen lookups succeeded.
                                                                                // The root cast throws a ClassCastException if the
                                                                                // view is not a RelativeLayout.
                                                                                return new StatusViewBinding((RelativeLayout) view, title, emptyView,
                                                                                        subtitle, avatar, thumbnail, playButton,
                                                                                        checkIcon, moreIcon, extraLayout,
                                                                                        progressBar, toolbar, extraText,
                                                                                        dateText, nameText, countText, sizeText,
                                                                                        timeText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking only R.id.sizeText passes the first fifteen checks and
        // leaves id set to R.id.sizeText, so the exception names that resource.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
