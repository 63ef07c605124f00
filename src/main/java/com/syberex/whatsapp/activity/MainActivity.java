/*
 * Shows the status items collected by SplashActivity in a RecyclerView, with a banner ad and an
 * empty-state container. onCreate inflates the binding, copies SplashActivity.statusItems into the
 * local items list sorted by name, then calls setupRecyclerView, which builds the layout manager,
 * the StatusAdapter and a data observer that drives the empty state. Each bound row sends its
 * buttons to preview, share, save, or copy-and-remove actions, and the copy action removes the
 * entry from both the local list and the shared SplashActivity.statusItems. The toolbar menu opens
 * the settings or SyberexActivity screen, and adView is paused, resumed and destroyed along with
 * the activity.
 */
package com.syberex.whatsapp.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syberex.afzal.utils.utilcode.FileUtils;
import com.syberex.afzal.utils.utilcode.PathUtils;
import com.syberex.afzal.utils.utilcode.ThreadUtils;
import com.syberex.afzal.utils.utilcode.TimeUtils;
import com.syberex.afzal.utils.utilcode.ToastUtils;
import com.syberex.whatsapp.R;
import com.syberex.whatsapp.view.StatusViewImage;
import com.syberex.whatsapp.view.StatusViewVideo;
import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.status.saver.AdLoader;
import app.status.saver.FileOpener;
import app.status.saver.StatusItem;
import app.status.binding.AdStatusBinding;
import app.status.binding.FabItemBinding;
import app.util.tools.AppVersion;
import lib.crash.report.CrashReporter;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class MainActivity extends AppCompatActivity {
    /**
     * Variables declaration
     */
    public final ArrayList<StatusItem> items = new ArrayList<>();
    /**
     * Set in onCreate; setupRecyclerView and the observer read it, so it must be set before either
     * runs.
     */
    public AdStatusBinding binding = null;
    public AdView adView = null;
    public RecyclerView recyclerView = null;
    public StatusAdapter adapter = null;

    /**
     * Returns false in every branch, even after starting an activity; ids other than settings and
     * more start nothing.
     */
    private boolean handleMenuItem(MenuItem item) {
        Intent intent;

        if (item.getItemId() == R.id.settings) {
            intent = new Intent(getApplicationContext(), SettingsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Below API N and from API P onward NEW_TASK is added to the single-top and clear-top flags.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (item.getItemId() == R.id.more) {
            intent = new Intent(getApplicationContext(), SyberexActivity.class);
            // Same flags and API-level rule as the settings branch.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            return false;
        }

        startActivity(intent);
        return false;
    }

    /**
     * Needs adView, binding and recyclerView, which onCreate assigns before calling this.
     */
    public final void setupRecyclerView() {
        // The ad loader receives the empty-state container as well as the ad view.
        AdLoader.loadAd(adView, binding.emptyContainer);
        // Declared as LinearLayoutManager; both branches store a GridLayoutManager, which is a
        // subclass.
        LinearLayoutManager layoutManager;

        Configuration configuration = getResources().getConfiguration();
        int smallestScreenWidth = configuration.smallestScreenWidthDp;
        // Screens whose smallest width is at least 720dp get two columns: 720 gives 2, 600 gives
        // 1.
        if (smallestScreenWidth >= 720) {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            Log.v("WhatsApp", getClass().getSimpleName() + " -> Screen width: " + smallestScreenWidth);
        } else
            layoutManager = new GridLayoutManager(getApplicationContext(), 1);

        layoutManager.requestSimpleAnimationsInNextLayout();
        layoutManager.setRecycleChildrenOnDetach(true);
        // Clearing the pool discards cached row views before the new adapter is attached.
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new StatusAdapter();
        recyclerView.setAdapter(adapter);

        // Keeps the empty-state container in step with the data; the two range callbacks below
        // simply rerun onChanged().
        RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // If none of the four listed packages is installed, the unable message shows
                // whatever the item count; otherwise the container hides when rows exist and shows
                // the no-chats message when the list is empty.
                if (!AppVersion.isInstalled("com.whatsapp") && !AppVersion.isInstalled("com.whatsapp.w4b") && !AppVersion.isInstalled("com.fmwhatsapp") && !AppVersion.isInstalled("com.yowhatsapp")) {
                    binding.container.setVisibility(View.VISIBLE);
                    binding.titleText.setText(R.string.toastUnableChats);
                } else if (adapter.getItemCount() != 0) {
                    binding.container.setVisibility(View.GONE);
                } else {
                    binding.container.setVisibility(View.VISIBLE);
                    binding.titleText.setText(R.string.toastNoChats);
                }
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                super.onItemRangeChanged(positionStart, itemCount);
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                super.onItemRangeRemoved(positionStart, itemCount);
                onChanged();
            }
        };

        adapter.registerAdapterDataObserver(adapterDataObserver);
        // Called once directly, so the empty state is set up front instead of waiting for the
        // first change notice.
        adapterDataObserver.onChanged();
    }

    /**
     * Activity life cycle
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = AdStatusBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Crash reporting is switched on each time this activity is created.
        CrashReporter.getInstance().setEnabled(true);

        binding.toolbar.setOnMenuItemClickListener(this::handleMenuItem);

        adView = binding.adView;
        recyclerView = binding.recyclerView;

        // Copying lets the sort below reorder this list without reordering the shared
        // SplashActivity list.
        items.addAll(SplashActivity.statusItems);
        // String.compareTo orders by character code, so it is case-sensitive: "Beta" sorts before
        // "alpha".
        Collections.sort(items, (o1, o2) -> o1.getName().compareTo(o2.getName()));

        setupRecyclerView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // adView is destroyed with the activity; onPause and onResume below pause and resume it.
        if (adView != null) {
            adView.destroy();
        }

        if (items != null) {
            // Clearing the local copy leaves SplashActivity.statusItems untouched.
            items.clear();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * RecyclerView.Adapter
     */
    public class StatusAdapter extends RecyclerView.Adapter<MainActivity.StatusAdapter.StatusViewHolder> {
        public class StatusViewHolder extends RecyclerView.ViewHolder {
            public final ImageView moveButton, shareButton, saveButton, thumbnail;
            public final TextView dateText, typeLabel;
            public final FloatingActionButton playButton;
            public final RelativeLayout container;

            /**
             * The binding's generic ids map to roles: imageOne is move, imageTwo the thumbnail,
             * imageThree share, imageFour save.
             */
            public StatusViewHolder(FabItemBinding itemBinding) {
                super(itemBinding.getRoot());
                moveButton = itemBinding.imageOne;
                playButton = itemBinding.fab;
                shareButton = itemBinding.imageThree;
                saveButton = itemBinding.imageFour;
                thumbnail = itemBinding.imageTwo;
                container = itemBinding.innerLayout;
                dateText = itemBinding.subtitleText;
                typeLabel = itemBinding.captionText;
            }
        }

        /**
         * Shows the saved path in a toast, then hands the file to FileOpener with the clicked
         * view's context.
         */
        private void openVideoFile(final File file, final View view) {
            ToastUtils.showInfo(getString(R.string.toastSavedToFolder) + "\n" + file.getPath());
            new FileOpener(view.getContext(), file);
        }

        private void openImageFile(final File file, final View view) {
            ToastUtils.showInfo(getString(R.string.toastSavedToFolder) + "\n" + file.getPath());
            new FileOpener(view.getContext(), file);
        }

        /**
         * Picks the viewer from the format's suffix, matching only all-lower or all-upper case; a
         * format such as ".Mp4" or ".png" opens nothing.
         */
        private void openStatusPreview(final int position, final View view) {
            if (items.get(position).getFormat().endsWith(".mp4") || items.get(position).getFormat().endsWith(".MP4")) {
                final Intent intent = new Intent(view.getContext(), StatusViewVideo.class);
                // Each viewer receives the format, the path and a "from" tag naming this screen.
                intent.putExtra("format", items.get(position).getFormat());
                intent.putExtra("path", items.get(position).getPath());
                intent.putExtra("from", "MainActivity");
                view.getContext().startActivity(intent);
            }

            if (items.get(position).getFormat().endsWith(".jpg") || items.get(position).getFormat().endsWith(".JPG")) {
                final Intent intent = new Intent(view.getContext(), StatusViewImage.class);
                intent.putExtra("format", items.get(position).getFormat());
                intent.putExtra("path", items.get(position).getPath());
                intent.putExtra("from", "MainActivity");
                view.getContext().startActivity(intent);
            }
        }

        private void shareStatus(final int position, final View view) {
            // Passes the whole list and the position; the item is not removed here, unlike the
            // move action.
            AdLoader.shareStatus(view.getContext(), items, position);
        }

        private void saveStatus(final int position, final View view) {
            AdLoader.saveStatus(view.getContext(), items, position);
        }

        /**
         * Builds a target path from PathUtils.getSaveFolder() and the file name with a fixed extension,
         * passes it to FileUtils.copy, then drops the row at position.
         */
        private void saveStatusFile(final File file, final int position, final View view) {
            // The branch is chosen by the file's absolute path, not by the item's format as in
            // onBindViewHolder.
            if (file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".MP4")) {
                final File video = new File(PathUtils.getSaveFolder() + AdLoader.getFileName(file.getAbsolutePath()) + ".mp4");

                FileUtils.copy(file, video);
                // The toast and the open step are posted to the UI thread after the copy.
                ThreadUtils.runOnUiThread(() -> openVideoFile(video, view));

                // Order matters: the item leaves the list first, then the row removal is
                // announced, then the rows after it are rebound so their listeners capture their
                // new positions.
                items.remove(position);
                adapter.notifyItemRemoved(position);
                // getItemCount() is read after the removal, so the range runs to the new count; e.g. removing
                // index 2 of 5 passes (2, 4).
                adapter.notifyItemRangeChanged(position, getItemCount());
                // Scrolls to the index that now holds the row after the removed one.
                recyclerView.scrollToPosition(position);
                // Removes the same status from the shared list, which is not sorted.
                SplashActivity.statusItems.removeIf(item -> item.getPath().equals(file.getPath()));
            }

            if (file.getAbsolutePath().endsWith(".jpg") || file.getAbsolutePath().endsWith(".JPG")) {
                // Same steps as the video branch, with a .jpg target.
                final File photo = new File(PathUtils.getSaveFolder() + AdLoader.getFileName(file.getAbsolutePath()) + ".jpg");

                FileUtils.copy(file, photo);
                ThreadUtils.runOnUiThread(() -> openImageFile(photo, view));

                items.remove(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, getItemCount());
                recyclerView.scrollToPosition(position);
                SplashActivity.statusItems.removeIf(item -> item.getPath().equals(file.getPath()));
            }
        }

        /**
         * RecyclerView.Adapter
         */
        @Override
        public void onBindViewHolder(final StatusViewHolder holder, final int position) {
            // Every field is set on each bind because holders are recycled and may still show an
            // earlier item.
            holder.thumbnail.setImageBitmap(items.get(position).getThumbnail());
            holder.container.setBackgroundColor(Color.WHITE);
            // The container turns fully transparent on every bind, whatever the item type.
            holder.container.setAlpha(0F);
            holder.dateText.setText(TimeUtils.format(items.get(position).getDate()));

            // Built once per bind and captured by the move listener below.
            final File file = new File(items.get(position).getPath());

            // A format is checked against both suffix pairs in turn; one that matches neither
            // keeps the play button, clickable state and label left by the previous bind of this
            // holder.
            if (items.get(position).getFormat().endsWith(".mp4") || items.get(position).getFormat().endsWith(".MP4")) {
                holder.playButton.setVisibility(View.VISIBLE);
                holder.container.setClickable(false);
                holder.typeLabel.setText("MP4");
            }

            if (items.get(position).getFormat().endsWith(".jpg") || items.get(position).getFormat().endsWith(".JPG")) {
                holder.playButton.setVisibility(View.GONE);
                holder.container.setClickable(true);
                holder.typeLabel.setText("JPG");
            }

            // The listeners capture the bind-time position; after a removal,
            // notifyItemRangeChanged rebinds the later rows so they capture their shifted
            // positions.
            holder.container.setOnClickListener(v -> openStatusPreview(position, v));
            holder.shareButton.setOnClickListener(v -> shareStatus(position, v));
            holder.saveButton.setOnClickListener(v -> saveStatus(position, v));
            holder.moveButton.setOnClickListener(v -> saveStatusFile(file, position, v));
        }

        @Override
        public long getItemId(final int position) {
            // Delegates to the base class, which returns RecyclerView.NO_ID; stable ids are never
            // enabled here.
            return super.getItemId(position);
        }

        @Override
        public StatusViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            // attachToRoot is false because the RecyclerView adds the row view itself.
            final FabItemBinding itemBinding = FabItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new StatusViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            // The count comes straight from items, so the empty-state observer and the notify
            // ranges track that list.
            return items.size();
        }
    }
}
