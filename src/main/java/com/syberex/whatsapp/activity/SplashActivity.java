/*
 * Asks for read access to shared storage, then scans each messenger's two possible status folders.
 * It fills three static lists that later screens read and edit: every status, and that same set
 * split into images and videos. Control reaches loadStatuses either from onCreate, when access is
 * already held, or from the permission callback once access is granted. loadStatuses fills the
 * lists before it starts MainTabbedActivity, so the home screen finds them full, and then finishes
 * itself.
 */
package com.syberex.whatsapp.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.status.saver.StatusItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The launcher: reads the statuses that the messenger apps keep on shared storage into the lists
 * that every screen reads, then opens the tabbed home screen.
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Every found status in scan order. imageStatuses and videoStatuses hold the same StatusItem
     * objects, so each item sits in two lists at once.
     */
    public static final ArrayList<StatusItem> statusItems = new ArrayList<>();
    public static final ArrayList<StatusItem> imageStatuses = new ArrayList<>();
    public static final ArrayList<StatusItem> videoStatuses = new ArrayList<>();
    public static final ArrayList<StatusItem> pendingItems = new ArrayList<>();
    public static final ArrayList<StatusItem> cachedItems = new ArrayList<>();

    /**
     * Each messenger package the screens check, with the folder it keeps its media in.
     */
    private static final String[][] MESSENGERS = {
            {"com.whatsapp", "WhatsApp"},
            {"com.whatsapp.w4b", "WhatsApp Business"},
            {"com.fmwhatsapp", "FMWhatsApp"},
            {"com.yowhatsapp", "YoWhatsApp"}};
    /**
     * Matched in onRequestPermissionsResult to tell this request's answer apart from others.
     */
    private static final int STORAGE_REQUEST = 1;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Access granted in an earlier run means scanning can start at once, without asking.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadStatuses();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults is empty when the request is interrupted, so its length is checked before
        // index 0 is read.
        if (requestCode == STORAGE_REQUEST && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadStatuses();
        }
    }

    private void loadStatuses() {
        // A new start reads the folders afresh instead of adding to what an earlier start read.
        statusItems.clear();
        imageStatuses.clear();
        videoStatuses.clear();

        final File storage = Environment.getExternalStorageDirectory();
        // Eight folders in all, two per messenger; addStatuses skips the ones that are missing.
        for (String[] messenger : MESSENGERS) {
            // Older versions keep the folder at the root of the storage, newer ones under
            // Android/media/<package>.
            addStatuses(new File(storage, messenger[1] + "/Media/.Statuses"));
            addStatuses(new File(storage, "Android/media/" + messenger[0] + "/" + messenger[1] + "/Media/.Statuses"));
        }

        // Finishing after the start keeps the splash off the back stack, so pressing back on the
        // home screen does not return here.
        startActivity(new Intent(this, MainTabbedActivity.class));
        finish();
    }

    private static void addStatuses(File folder) {
        final File[] files = folder.listFiles();
        // listFiles returns null when the folder does not exist or is not a directory, which is
        // the usual case for a messenger that is not installed.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Lower-cased so that A.JPG and B.MP4 also count; files with any other extension are
            // skipped.
            final String name = file.getName().toLowerCase(Locale.ROOT);
            final boolean image = name.endsWith(".jpg");
            if (image || name.endsWith(".mp4")) {
                final StatusItem item = new StatusItem(file);
                statusItems.add(item);
                (image ? imageStatuses : videoStatuses).add(item);
            }
        }
    }
}
