package com.syberex.whatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.syberex.afzal.utils.utilcode.PathUtils;
import com.syberex.whatsapp.activity.MainActivity;
import com.syberex.whatsapp.activity.MainTabbedActivity;
import com.syberex.whatsapp.activity.SettingsActivity;
import com.syberex.whatsapp.activity.SplashActivity;
import com.syberex.whatsapp.activity.SyberexActivity;
import com.syberex.whatsapp.view.StatusViewImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.status.fragment.ImageStatusFragment;
import app.status.saver.StatusItem;

/**
 * Robolectric tests that drive the home screens over fake status files. SplashActivity loads the
 * files first; then the tests check the tabbed grids, the all-statuses list with its row actions,
 * the empty messages and the toolbar menus. Statuses sets up the files and the installed messenger
 * before each load. The static lists that SplashActivity fills are what every screen here reads
 * and edits.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {

    private static MainTabbedActivity openTabs() {
        // The load runs the splash screen; its started intent, the one for MainTabbedActivity, is
        // replayed to build the real tabs.
        final SplashActivity splash = Statuses.load();
        final MainTabbedActivity tabs = Robolectric.buildActivity(MainTabbedActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        // Idling lets the pager create its fragments and lay out their grids before the test looks
        // them up.
        shadowOf(Looper.getMainLooper()).idle();
        return tabs;
    }

    private static View row(Activity activity, int viewId, int position, int childId) {
        final RecyclerView list = activity.findViewById(viewId);
        // A holder exists only for a row that has been laid out, so position must be on screen, or
        // this throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(childId);
    }

    @Test
    public void tabsShowTheImageGridAndOpenTheViewer() throws Exception {
        Statuses.installMessenger();
        Statuses.add("a.jpg");
        Statuses.add("b.jpg");
        // Three files, two of them images, so the image tab must show two rows and hide its empty
        // message.
        Statuses.add("c.mp4");
        final MainTabbedActivity tabs = openTabs();

        final TabLayout tabLayout = tabs.findViewById(R.id.tabs);
        assertEquals(2, tabLayout.getTabCount());
        assertEquals(tabs.getString(R.string.title_tab1), tabLayout.getTabAt(0).getText());
        assertEquals(tabs.getString(R.string.title_tab2), tabLayout.getTabAt(1).getText());
        final RecyclerView grid = tabs.findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, tabs.findViewById(R.id.inner_layout).getVisibility());

        // Tapping the second image opens the image viewer with what StatusViewer's move button
        // needs: the path, from set to Fragment, and pos 1.
        row(tabs, R.id.recycler_view, 1, R.id.item_image).performClick();
        final Intent viewer = shadowOf(tabs).getNextStartedActivity();
        assertEquals(StatusViewImage.class.getName(), viewer.getComponent().getClassName());
        assertEquals(SplashActivity.imageStatuses.get(1).getPath(), viewer.getStringExtra("path"));
        assertEquals(".jpg", viewer.getStringExtra("format"));
        assertEquals("Fragment", viewer.getStringExtra("from"));
        assertEquals(1, viewer.getIntExtra("pos", -1));

        // Taking out every item leaves the grid, and the shared list, empty with its message.
        final StatusItem second = SplashActivity.imageStatuses.get(1);
        // Index 0 twice: the first call shifts the former index 1 item down to 0, which is why the
        // same index removes it next.
        ImageStatusFragment.removeStatus(0);
        assertEquals(Arrays.asList(second), SplashActivity.imageStatuses);
        ImageStatusFragment.removeStatus(0);
        assertEquals(0, grid.getAdapter().getItemCount());
        assertTrue(SplashActivity.imageStatuses.isEmpty());
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.inner_layout).getVisibility());
        assertEquals(tabs.getString(R.string.no_statuses), ((TextView) tabs.findViewById(R.id.message_text)).getText());
    }

    @Test
    public void gridsTellWhenNoMessengerIsInstalled() throws Exception {
        // A status file exists but no messenger is installed, so the grid's message blames the
        // missing app rather than an empty folder.
        Statuses.add("a.jpg");
        final MainTabbedActivity tabs = openTabs();
        assertEquals(tabs.getString(R.string.no_apps_installed), ((TextView) tabs.findViewById(R.id.message_text)).getText());
    }

    @Test
    public void allStatusesListSortedWithTheirActions() throws Exception {
        Statuses.installMessenger();
        Statuses.add("b.jpg");
        Statuses.add("a.mp4");
        Statuses.add("c.jpg");
        // Loaded only to fill the shared lists; MainActivity is built directly below.
        Statuses.load();
        // The shared list in an order other than by name.
        SplashActivity.statusItems.sort((o1, o2) -> o2.getName().compareTo(o1.getName()));
        // MainActivity keeps its own list sorted by name, so its rows run a.mp4, b.jpg, c.jpg
        // whatever the shared order.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals("a.mp4", main.items.get(0).getName());
        assertEquals("c.jpg", main.items.get(2).getName());
        // A caption is the format without its dot, upper-cased, so .mp4 gives MP4; only video rows
        // show the fab.
        assertEquals("MP4", ((TextView) row(main, R.id.recyclerView, 0, R.id.tv_caption)).getText());
        assertEquals(View.VISIBLE, row(main, R.id.recyclerView, 0, R.id.fab).getVisibility());
        assertEquals("JPG", ((TextView) row(main, R.id.recyclerView, 1, R.id.tv_caption)).getText());
        assertEquals(View.GONE, row(main, R.id.recyclerView, 1, R.id.fab).getVisibility());
        // container holds the empty-list message, so it stays hidden while there are rows.
        assertEquals(View.GONE, main.findViewById(R.id.container).getVisibility());

        // Share: a chooser for the file through the FileProvider.
        row(main, R.id.recyclerView, 1, R.id.image3).performClick();
        final Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        final Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the package name plus .provider, as FileOpener builds it, and external
        // is the root name that the provider maps the storage folder to.
        assertEquals("content://com.syberex.whatsapp.provider/external/WhatsApp/Media/.Statuses/b.jpg", uri.toString());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Save: a copy in the save folder, and a toast with its path.
        row(main, R.id.recyclerView, 1, R.id.image4).performClick();
        // The same join that AdLoader.saveStatus uses, the folder string plus the name, so the
        // test looks where the copy went.
        final File copy = new File(PathUtils.getSaveFolder() + "b.jpg");
        assertTrue(copy.isFile());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(copy.getPath()));

        // image1 saves a.mp4, opens the copy and takes that row out; the shared list keeps the others.
        row(main, R.id.recyclerView, 0, R.id.image1).performClick();
        // Idled so that anything the click queued on the main thread has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(PathUtils.getSaveFolder() + "a.mp4").isFile());
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        // The row is gone from MainActivity's three, and the shared list lost a.mp4 but kept its
        // reverse name order, c.jpg then b.jpg.
        assertEquals(2, main.items.size());
        final String[] left = SplashActivity.statusItems.stream().map(StatusItem::getName).toArray(String[]::new);
        assertArrayEquals(new String[]{"c.jpg", "b.jpg"}, left);
        // The same for an image: b.jpg now leads the sorted rows.
        row(main, R.id.recyclerView, 0, R.id.image1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 is now b.jpg, so removing it leaves only c.jpg.
        assertEquals("c.jpg", SplashActivity.statusItems.get(0).getName());
        assertEquals(1, SplashActivity.statusItems.size());
    }

    @Test
    public void allStatusesTellWhyTheListIsEmpty() throws Exception {
        // Cleared because the lists are static and keep whatever an earlier load in this process
        // put in them.
        SplashActivity.statusItems.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.container).getVisibility());
        // An empty list with no messenger installed shows toastUnableChats; once a messenger is
        // installed, the rebuilt screen shows toastNoChats instead.
        assertEquals(main.getString(R.string.toastUnableChats), ((TextView) main.findViewById(R.id.titleText)).getText());

        Statuses.installMessenger();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(main.getString(R.string.toastNoChats), ((TextView) main.findViewById(R.id.titleText)).getText());
    }

    @Test
    public void menusOpenSettingsAndMore() {
        // Both home screens carry the same menu, on toolbars with different ids.
        for (Activity activity : new Activity[]{openTabs(), Robolectric.buildActivity(MainActivity.class).setup().get()}) {
            final MaterialToolbar toolbar = activity.findViewById(activity instanceof MainActivity ? R.id.toolbar : R.id.tabToolbar);
            toolbar.getMenu().performIdentifierAction(R.id.settings, 0);
            assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            toolbar.getMenu().performIdentifierAction(R.id.more, 0);
            assertEquals(SyberexActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        final MaterialToolbar toolbar = settings.findViewById(R.id.toolbar);
        assertEquals(settings.getString(R.string.settings), toolbar.getTitle());
        // Checked before the click, so a finishing state seen after it must come from the up
        // arrow.
        assertFalse(settings.isFinishing());
        // The up arrow closes the screen.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The navigation icon is an ImageButton child of the toolbar; clicking every such
            // child reaches it without needing an id.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(settings.isFinishing());
    }
}
