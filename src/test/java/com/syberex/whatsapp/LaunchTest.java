package com.syberex.whatsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.syberex.whatsapp.activity.MainTabbedActivity;
import com.syberex.whatsapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launchReadsBothFoldersAndOpensTheTabs() throws Exception {
        Statuses.add("a.jpg");
        Statuses.add("c.mp4");
        Statuses.add(".nomedia");
        // The newer place of the folder, under Android/media/<package>, of another messenger.
        final File media = new File(Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses/B.JPG");
        media.getParentFile().mkdirs();
        Files.copy(Statuses.add("b.jpg").toPath(), media.toPath());
        new File(Statuses.folder(), "b.jpg").delete();

        final SplashActivity splash = Statuses.load();

        assertEquals(3, SplashActivity.statusItems.size());
        assertEquals(2, SplashActivity.imageStatuses.size());
        assertEquals(1, SplashActivity.videoStatuses.size());
        assertEquals(".mp4", SplashActivity.videoStatuses.get(0).getFormat());
        final Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainTabbedActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second start reads the folders afresh rather than adding to the lists.
        Statuses.load();
        assertEquals(3, SplashActivity.statusItems.size());
    }

    @Test
    public void launchAsksForStorageAndLoadsOnceGranted() throws Exception {
        SplashActivity.imageStatuses.clear();
        Statuses.add("a.jpg");
        final ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        final SplashActivity splash = controller.get();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(SplashActivity.imageStatuses.isEmpty());

        final int requestCode = shadowOf(splash).getLastRequestedPermission().requestCode;
        splash.onRequestPermissionsResult(requestCode, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, SplashActivity.imageStatuses.size());
        assertEquals(MainTabbedActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appInBackgroundEmptiesTheSharedLists() throws Exception {
        // The host's part: the manifest's startup provider, which ProcessLifecycleOwner needs.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syberex.whatsapp.androidx-startup");
        Statuses.add("a.jpg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        final ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        final ActivityController<MainTabbedActivity> tabs = Robolectric.buildActivity(MainTabbedActivity.class,
                shadowOf(splash.get()).getNextStartedActivity()).setup();
        // The splash finished itself.
        splash.pause().stop().destroy();
        assertEquals(1, SplashActivity.statusItems.size());

        tabs.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(SplashActivity.statusItems.isEmpty());
    }
}
