package com.syberex.whatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import com.syberex.whatsapp.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * Starts the app with Robolectric as its host: `mvn -B test -Dtest=StartApp -Dstatuses=FOLDER`.
 * Copies the files of FOLDER into the messenger's status folder on the emulated phone, marks the
 * messenger installed, starts SplashActivity and each activity it starts, then prints the screen
 * that ends resumed. Surefire's default pattern leaves it out of the test command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.syberex.whatsapp.androidx-startup");
        final File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        final File[] files = new File(System.getProperty("statuses", ".")).listFiles();
        for (File file : files == null ? new File[0] : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(statuses, file.getName()).toPath());
            }
        }
        final PackageInfo messenger = new PackageInfo();
        messenger.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("started " + next.getComponent().getShortClassName());
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        final String id = view.getId() == View.NO_ID || view.getId() >>> 24 == 0 ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof Toolbar) {
            System.out.println("toolbar " + id + ": " + ((Toolbar) view).getTitle());
        } else if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println("list " + id + ": " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text " + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
