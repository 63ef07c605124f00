/*
 * Subclasses inflate their own layout, then pass its views to showStatus. showStatus wraps the
 * file in a one-item list, so AdLoader's list-and-position actions work with index 0. removeStatus
 * is the hook that each subclass points at its own grid.
 */
package com.syberex.whatsapp.view;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.syberex.afzal.utils.utilcode.TimeUtils;

import app.status.saver.AdLoader;
import app.status.saver.FileOpener;
import app.status.saver.StatusItem;
import app.util.AppUtils;

import java.io.File;
import java.util.Collections;
import java.util.List;

/**
 * What the image and the video viewer share: the texts about the status at the extra "path" and
 * the four buttons, which do what a row of MainActivity does.
 */
public abstract class StatusViewer extends AppCompatActivity {

    protected void showStatus(TextView titleText, TextView subtitleText, TextView footerText,
                              FloatingActionButton saveButton, FloatingActionButton shareButton,
                              FloatingActionButton openButton, FloatingActionButton moveButton) {
        // The intent must carry path; without that extra, new File throws NullPointerException.
        final File file = new File(getIntent().getStringExtra("path"));
        final List<StatusItem> status = Collections.singletonList(new StatusItem(file));
        titleText.setText(file.getName());
        subtitleText.setText(TimeUtils.format(file.lastModified()));
        footerText.setText(AppUtils.formatFileSize(file.length()));

        saveButton.setOnClickListener(v -> AdLoader.saveStatus(this, status, 0));
        shareButton.setOnClickListener(v -> AdLoader.shareStatus(this, status, 0));
        openButton.setOnClickListener(v -> new FileOpener(this, file));
        // Saves the status and takes it out of the grid that opened this viewer.
        moveButton.setOnClickListener(v -> {
            AdLoader.saveStatus(this, status, 0);
            // Only a viewer opened from a grid, with from set to Fragment, removes anything; pos
            // defaults to 0 when absent. Putting the constant first means a missing from extra
            // compares false instead of throwing.
            if ("Fragment".equals(getIntent().getStringExtra("from"))) {
                removeStatus(getIntent().getIntExtra("pos", 0));
            }
            // Finishing returns to the grid, which has already lost the item.
            finish();
        });
    }

    /**
     * Removes the item at pos from the grid of this viewer's kind.
     */
    protected abstract void removeStatus(int pos);
}
