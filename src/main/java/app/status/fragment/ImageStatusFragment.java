/*
 * Shows a grid of image status thumbnails taken from the shared list in SplashActivity, opens a
 * viewer activity when one is tapped, and shows a message panel when no supported app is installed
 * or the list is empty. onCreateView inflates and binds the layout. onViewCreated copies the
 * shared list into statuses, builds the grid and adapter, registers an observer that refreshes the
 * message, and loads the banner ad. The static removeStatus drops one entry from both the copy and
 * the shared list. onPause, onResume and onDestroy pause, resume and destroy the ad view.
 */
package app.status.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.status.saver.AdLoader;
import app.status.saver.StatusItem;
import app.status.binding.AdListBinding;
import app.status.binding.ImageItemBinding;
import app.util.tools.AppVersion;

import com.syberex.whatsapp.R;
import com.syberex.whatsapp.activity.SplashActivity;
import com.syberex.whatsapp.view.StatusViewImage;
import com.google.android.gms.ads.AdView;

import lib.crash.report.CrashReporter;

import java.util.ArrayList;

/**
 * The list, grid and adapter are static so the static removeStatus can reach them without an
 * instance. Each run of onViewCreated replaces all three.
 */
public class ImageStatusFragment extends Fragment {

    /**
     * Set in onCreateView and read through getBinding. It is null until then.
     */
    public AdListBinding binding = null;
    @Nullable
    public AdView adView = null;
    /**
     * A copy of SplashActivity.imageStatuses made in each onViewCreated. The adapter uses this
     * same object as its backing list.
     */
    public static ArrayList<StatusItem> statuses;
    public static RecyclerView recyclerView;
    public static ImageStatusAdapter adapter;

    /**
     * Returns the field directly, so the result is null if called before onCreateView has run.
     */
    @NonNull
    public static AdListBinding getBinding(@NonNull ImageStatusFragment fragment) {
        return fragment.binding;
    }

    /**
     * The adapter is null before the first onViewCreated and again after onDestroyView.
     */
    @Nullable
    public static ImageStatusAdapter getAdapter() {
        return adapter;
    }

    // Removes the status from this list and from the shared image list
    public static void removeStatus(int index) {
        // index must be in range for both statuses and SplashActivity.imageStatuses. adapter and
        // recyclerView are set only between onViewCreated and onDestroyView.
        statuses.remove(index);
        adapter.notifyItemRemoved(index);
        // getItemCount() already returns the shortened size, because the item left statuses on the line
        // above. For example, removing index 2 from 5 items passes 2 and 4.
        adapter.notifyItemRangeChanged(index, adapter.getItemCount());
        // Scrolls to the removed position, which now holds the item that came after the removed
        // one.
        recyclerView.scrollToPosition(index);
        // Removes the same index from the shared list. The two lists stay aligned only while they
        // hold the same items in the same order.
        SplashActivity.imageStatuses.remove(index);
        // Every notify call here also reaches the observer registered in onViewCreated, so the
        // empty-list message is checked again after the removal.
        adapter.notifyDataSetChanged();
    }

    @Override
    @CallSuper
    public void onPause() {
        super.onPause();
        if (adView != null)
            adView.pause();
    }

    @Override
    @CallSuper
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    @Override
    @CallSuper
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The copy gives the grid its own list object. Removing from it does not change the shared
        // list, which is why removeStatus removes from both.
        statuses = new ArrayList<>(SplashActivity.imageStatuses);

        recyclerView = getBinding(this).recyclerView;
        adView = getBinding(this).adView;

        // Switches crash reporting on each time the view is created.
        CrashReporter.getInstance().setEnabled(true);

        // Declared as LinearLayoutManager, the superclass of GridLayoutManager, so either branch
        // can assign it.
        LinearLayoutManager layoutManager;
        Configuration configuration = getResources().getConfiguration();
        // Uses three columns when the smallest screen width is at least 720dp and two otherwise.
        // For example, 600dp gives two columns and 800dp gives three.
        if (configuration.smallestScreenWidthDp >= 720) {
            layoutManager = new GridLayoutManager(getContext(), 3);
            Log.v("WhatsApp", getClass().getSimpleName() + " -> Screen width: " + configuration.smallestScreenWidthDp);
        } else {
            layoutManager = new GridLayoutManager(getContext(), 2);
        }

        layoutManager.requestSimpleAnimationsInNextLayout();
        layoutManager.setRecycleChildrenOnDetach(true);
        // Clears item views cached from an earlier adapter before the new one is set.
        recyclerView.getRecycledViewPool().clear();
        // Tells RecyclerView that changes to the adapter's content do not change the size of the
        // RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps this same list object, so any change to statuses changes what getItemCount()
        // reports.
        adapter = new ImageStatusAdapter(statuses);
        recyclerView.setAdapter(adapter);

        // Shows a message when no supported app is installed or the list is empty
        final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // Checks four package names. Only when none of them is installed does it show the
                // no-apps message and skip the count check.
                if (!AppVersion.isInstalled("com.whatsapp") && !AppVersion.isInstalled(
                        "com.whatsapp.w4b") && !AppVersion.isInstalled(
                        "com.fmwhatsapp") && !AppVersion.isInstalled(
                        "com.yowhatsapp")) {
                    getBinding(ImageStatusFragment.this).innerLayout.setVisibility(View.VISIBLE);
                    getBinding(ImageStatusFragment.this).messageText
                            .setText(R.string.no_apps_installed);
                    return;
                }

                // getAdapter reads the static field, which here is the adapter this observer was
                // registered on. The panel is hidden only while the list has at least one item.
                if (getAdapter().getItemCount() != 0) {
                    getBinding(ImageStatusFragment.this).innerLayout.setVisibility(View.GONE);
                } else {
                    getBinding(ImageStatusFragment.this).innerLayout.setVisibility(View.VISIBLE);
                    getBinding(ImageStatusFragment.this).messageText
                            .setText(R.string.no_statuses);
                }
            }

            // The four range callbacks each call super and then re-run onChanged(), so every reported change
            // refreshes the message.
            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                this.onChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                super.onItemRangeInserted(positionStart, itemCount);
                this.onChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                this.onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                this.onChanged();
            }
        };
        // Registers before the manual call below, so every later notify call also refreshes the
        // message.
        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Registering does not fire any callback, so this call sets the panel for the initial
        // list.
        adapterDataObserver.onChanged();

        // Hands the ad view and the containerLayout from the binding to AdLoader as the last step
        // of setup.
        AdLoader.loadAd(adView, getBinding(this).containerLayout);
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    @CallSuper
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching because the fragment manager adds the returned view to the
        // container itself.
        final View view = inflater.inflate(R.layout.ad_list, container, false);
        // bind throws if the inflated layout lacks any view the binding requires.
        binding = AdListBinding.bind(view);
        return view;
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        // Lets go of the grid and of the adapter, whose observer holds this fragment, so that neither
        // keeps the destroyed view and its activity alive. The next onViewCreated sets both again.
        recyclerView = null;
        adapter = null;
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        // Destroys the ad view only when the fragment itself goes away, not each time its view is
        // torn down.
        if (adView != null)
            adView.destroy();
        // Empties the static copy. The shared list in SplashActivity is a separate object and
        // keeps its items.
        statuses.clear();
    }

    /**
     * Holds the one ImageView of an item layout. The root of the item binding becomes the holder's
     * item view.
     */
    public static class ImageStatusViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public ImageStatusViewHolder(@NonNull ImageItemBinding imageItemBinding) {
            super(imageItemBinding.getRoot());
            this.imageView = imageItemBinding.image;
        }
    }

    /**
     * Backed by the exact list object it is given, so removing from that list changes getItemCount
     * directly.
     */
    public static class ImageStatusAdapter extends RecyclerView.Adapter<ImageStatusViewHolder> {

        public final ArrayList<StatusItem> statuses;

        public ImageStatusAdapter(ArrayList<StatusItem> statuses) {
            this.statuses = statuses;
        }

        @Override
        public int getItemCount() {
            return statuses.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ImageStatusViewHolder holder, int position) {
            Bitmap bitmap = statuses.get(position).getThumbnail();
            holder.imageView.setImageBitmap(bitmap);
            // The listener captures position when the item is bound. After a removal the later
            // items are bound again only because removeStatus calls notifyItemRangeChanged and
            // notifyDataSetChanged.
            holder.imageView.setOnClickListener(view -> openViewer(position, view));
        }

        /**
         * Starts the image viewer with the item's path, its format, a "from" tag of "Fragment" and
         * its index under "pos".
         */
        private void openViewer(int i, @NonNull View view) {
            Intent saverIntent = new Intent(view.getContext(), StatusViewImage.class);
            saverIntent.putExtra("path", statuses.get(i).getPath());
            saverIntent.putExtra("format", statuses.get(i).getFormat());
            saverIntent.putExtra("from", "Fragment");
            saverIntent.putExtra("pos", i);
            view.getContext().startActivity(saverIntent);
        }

        @NonNull
        @Override
        public ImageStatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates each item against the parent for layout params without attaching it, since
            // RecyclerView attaches item views itself.
            ImageItemBinding itemBinding = ImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageStatusViewHolder(itemBinding);
        }

        @Override
        public long getItemId(int position) {
            // Both overrides return the base values, so items have no stable IDs and share a
            // single view type.
            return super.getItemId(position);
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }
    }
}
