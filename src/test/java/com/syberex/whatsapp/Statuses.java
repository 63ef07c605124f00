package com.syberex.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.syberex.whatsapp.activity.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.imageio.ImageIO;

/**
 * Test helper: status files in the messenger's folder on the emulated storage, and a start of the
 * launcher that reads them into SplashActivity's lists.
 */
public final class Statuses {

    public static File folder() {
        final File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        return folder;
    }

    /**
     * A small real JPEG (or any other file by name, holding a few bytes).
     */
    public static File add(String name) throws IOException {
        final File file = new File(folder(), name);
        if (name.toLowerCase().endsWith(".jpg")) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", file);
        } else {
            Files.write(file.toPath(), new byte[]{1, 2, 3});
        }
        return file;
    }

    public static void installMessenger() {
        final PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);
    }

    /**
     * Grants the storage permission and starts the launcher, which fills SplashActivity's lists.
     */
    public static SplashActivity load() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }
}
