package com.syberex.whatsapp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBinderMapper;

import com.syberex.whatsapp.activity.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.util.AppUtils;
import app.util.tools.AppVersion;

/**
 * Robolectric tests of the AppUtils helpers: the feedback email in both modes and its targeting of
 * the GMAIL package, clipboard copy, file-size text, link opening and the connectivity snackbar.
 * They also cover AppVersion.isInstalled and the generated binding mapper. Each test fakes what it
 * needs, mail apps through the shadow package manager and network state through the shadow
 * ConnectivityManager. It then checks the started intent, the toast or the view that results.
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    /**
     * The package whose compose activity the email is aimed at, when that activity is registered.
     */
    private static final String GMAIL = "com.google.android.gm";

    /**
     * The test application, whose package manager, clipboard and connectivity the tests fake and
     * then read.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static Activity activity() {
        // setup drives the activity through create, start and resume until it is visible, so it
        // can host started intents and snackbars.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /** Lets some activity (of the given package) resolve the feedback email. */
    private void addMailApp(String packageName) {
        final ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        // packageName plus .Compose forms the component that the GMAIL test expects the email to
        // be aimed at.
        info.activityInfo.name = packageName + ".Compose";
        // Registered for ACTION_SEND with type message/rfc822, so a query for a send intent of
        // that type finds this activity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("message/rfc822"), info);
    }

    /** Sends the email and returns the message inside the chooser that was started. */
    private static Intent sendEmail(boolean notify) {
        final Activity activity = activity();
        AppUtils.sendFeedbackEmail(activity, notify, "https://store/app", "Store PN");
        // The next started activity must be the chooser, and the email itself is carried in its
        // EXTRA_INTENT.
        final Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void sendFeedbackEmail_buildsTheMessageForEachMode() {
        addMailApp("org.example.mail");
        // notify false is the feedback mode: a fixed subject, a device report as the body, and
        // both addresses.
        Intent mail = sendEmail(false);
        assertEquals(app.getString(R.string.send_email_to_author), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Three line breaks come before the generated note, App Version: 1.0 is the test build's
        // versionName, and the device lines follow the order of DeviceInfo's getters.
        assertEquals("\n\n\n" + app.getString(R.string.auto_generate_msg) + "\n\nApp Version: 1.0"
                + "\nManufacturer: " + Build.MANUFACTURER + "\nBrand: " + Build.BRAND
                + "\nProduct: " + Build.PRODUCT + "\nArchitecture: " + Build.SUPPORTED_ABIS[0]
                + "\nHardware: " + Build.HARDWARE + "\nID: " + Build.ID
                + "\nOS Version: " + Build.VERSION.RELEASE + "\nOS API Level: " + Build.VERSION.SDK_INT,
                mail.getStringExtra(Intent.EXTRA_TEXT));
        // The main recipient and the copy address each come from a string resource.
        assertArrayEquals(new String[]{app.getString(R.string.email_syberex_yahoo)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertArrayEquals(new String[]{app.getString(R.string.email_syberex_gmail)},
                mail.getStringArrayExtra(Intent.EXTRA_CC));
        // Only org.example.mail can take the email, so no component is forced and the chooser
        // lists the apps.
        assertNull(mail.getComponent());

        // notify true is the sharing mode: the subject is the name passed in, the body holds the
        // link passed in, and no recipient is set.
        mail = sendEmail(true);
        assertEquals("Store PN", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("https://store/app"));
        assertNull(mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }

    @Test
    public void sendFeedbackEmail_targetsGmailWhenInstalled() {
        addMailApp(GMAIL);
        // When the GMAIL package can take the email, the message is aimed at its compose activity
        // while still being wrapped in a chooser.
        assertEquals(new ComponentName(GMAIL, GMAIL + ".Compose"), sendEmail(false).getComponent());
    }

    @Test
    public void sendFeedbackEmail_fromTheApplicationContext() {
        addMailApp("org.example.mail");
        // The chooser is started from the application context rather than an activity, so it is
        // read back from shadowOf(app).
        AppUtils.sendFeedbackEmail(app, false, "https://store/app", "Store PN");
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void copyTextToClipboard_copiesAndToasts() {
        final TextView textView = new TextView(app);
        textView.setText("status caption");
        AppUtils.copyTextToClipboard(app, textView);
        final ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip's first item carries the TextView's text unchanged, and a toast confirms the
        // copy.
        assertEquals("status caption", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.text_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void formatFileSize_atUnitEdges() {
        // 1023 stays in bytes, with the test locale's grouping comma; 1024 is exactly 1 KB and
        // shows no decimal; 1536 / 1024 = 1.5 KB; 1048576 = 1024 x 1024 = 1 MB.
        assertEquals("0 Bytes", AppUtils.formatFileSize(0));
        assertEquals("1,023 Bytes", AppUtils.formatFileSize(1023));
        assertEquals("1 KB", AppUtils.formatFileSize(1024));
        assertEquals("1.5 KB", AppUtils.formatFileSize(1536));
        assertEquals("1 MB", AppUtils.formatFileSize(1048576));
    }

    @Test
    public void openInCustomTab_startsViewIntent() {
        final Activity activity = activity();
        // Both an activity and the application context must be able to start the view intent, and
        // the url becomes its data uri unchanged.
        AppUtils.openInCustomTab(activity, "https://example.com/page");
        final Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("https://example.com/page"), intent.getData());

        AppUtils.openInCustomTab(app, "https://example.com/page");
        assertEquals(Uri.parse("https://example.com/page"), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void showConnectivitySnackbar_reportsTheNetworkState() {
        final ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A Wi-Fi network that is available and in the CONNECTED state.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(app.getString(R.string.internet_connected), snackbarText());
        // No active network at all, the null case that counts as not connected.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(app.getString(R.string.internet_connection_no), snackbarText());
    }

    private static String snackbarText() {
        // A fresh activity on each call, so each reading sees only the snackbar that was just
        // shown.
        final Activity activity = activity();
        AppUtils.showConnectivitySnackbar(activity);
        // Snackbar shows itself through the main looper, so pending work is run before its text
        // view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // snackbar_text is the Material library's id for the message view inside any Snackbar.
        final TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text.getText().toString();
    }

    @Test
    public void isInstalled_onlyForInstalledPackages() {
        // installMessenger registers the messenger package, so getPackageInfo finds it; the absent
        // package throws NameNotFoundException, which isInstalled maps to false.
        Statuses.installMessenger();
        assertTrue(AppVersion.isInstalled("com.whatsapp"));
        assertFalse(AppVersion.isInstalled("org.example.absent"));
    }

    @Test
    public void collectDependencies_holdsTheBaseAdaptersMapper() {
        // This DataBinderMapperImpl is the mapper generated for this app's package, and it must
        // list the base adapters mapper as its only dependency.
        final List<DataBinderMapper> mappers = new DataBinderMapperImpl().collectDependencies();
        assertEquals(1, mappers.size());
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class, mappers.get(0).getClass());
    }
}
