package com.syberex.whatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.status.fragment.ImageStatusFragment;
import app.status.saver.StatusItem;
import app.util.AppUtils;

import com.syberex.afzal.utils.utilcode.PathUtils;
import com.syberex.whatsapp.activity.MainTabbedActivity;
import com.syberex.whatsapp.activity.SplashActivity;
import com.syberex.whatsapp.view.StatusViewImage;
import com.syberex.whatsapp.view.StatusViewVideo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ViewersTest {

    private static <T extends Activity> T open(Class<T> viewer, File file, String from, int pos) {
        final Intent intent = new Intent(RuntimeEnvironment.getApplication(), viewer)
                .putExtra("path", file.getPath())
                .putExtra("format", file.getName().substring(file.getName().lastIndexOf('.')))
                .putExtra("from", from)
                .putExtra("pos", pos);
        return Robolectric.buildActivity(viewer, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void viewersShowNameAndSize() throws Exception {
        final File image = Statuses.add("photo.jpg");
        final File video = Statuses.add("clip.mp4");
        final Activity imageViewer = open(StatusViewImage.class, image, "MainActivity", 0);
        final Activity videoViewer = open(StatusViewVideo.class, video, "MainActivity", 0);

        assertEquals("photo.jpg", text(imageViewer, R.id.title_text));
        assertEquals(AppUtils.formatFileSize(image.length()), text(imageViewer, R.id.footer_text));
        assertEquals("clip.mp4", text(videoViewer, R.id.title_text));
        assertEquals(AppUtils.formatFileSize(video.length()), text(videoViewer, R.id.footer_text));
    }

    @Test
    public void saveCopiesIntoSaveFolder() throws Exception {
        final File image = Statuses.add("photo.jpg");
        final Activity viewer = open(StatusViewImage.class, image, "MainActivity", 0);

        viewer.findViewById(R.id.fab_1).performClick();

        final File copy = new File(PathUtils.getSaveFolder(), "photo.jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(copy.getPath()));
    }

    @Test
    public void moveFromGridRemovesItsItem() throws Exception {
        Statuses.installMessenger();
        Statuses.add("a.jpg");
        Statuses.add("b.jpg");
        final Intent next = shadowOf(Statuses.load()).getNextStartedActivity();
        Robolectric.buildActivity(MainTabbedActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        final RecyclerView.Adapter<?> grid = ImageStatusFragment.recyclerView.getAdapter();
        assertEquals(2, grid.getItemCount());
        final StatusItem other = ImageStatusFragment.statuses.get(0);
        final StatusItem moved = ImageStatusFragment.statuses.get(1);

        final Activity viewer = open(StatusViewImage.class, new File(moved.getPath()), "Fragment", 1);
        viewer.findViewById(R.id.fab_4).performClick();

        assertEquals(1, grid.getItemCount());
        assertEquals(Collections.singletonList(other), ImageStatusFragment.statuses);
        assertEquals(Collections.singletonList(other), SplashActivity.imageStatuses);
        assertTrue(viewer.isFinishing());
    }
}
