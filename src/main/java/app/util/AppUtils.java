/*
 * Static helpers for app UI tasks: sending a feedback email with app and device details, copying a
 * TextView's text to the clipboard, formatting byte counts, opening a URL in a Custom Tab and
 * showing a connectivity snackbar. The methods share no state and need no call order; each uses
 * the passed Context or the app-wide one from AppContextProvider, and reports back through toasts
 * or snackbars.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.syberex.afzal.utils.R;
import com.syberex.afzal.utils.utilcode.ToastUtils;

import app.util.tools.AppContextProvider;
import app.util.tools.AppVersion;
import app.util.tools.DeviceInfo;
import app.util.tools.LogUtils;
import app.util.tools.NetworkUtils;
import app.util.tools.SnackbarHelper;

import java.text.DecimalFormat;
import java.util.List;

public class AppUtils extends AppCompatActivity {

    /**
     * Builds a message/rfc822 send intent, pins it to a matching mail activity when one is
     * installed, and opens it through a chooser titled with the app name.
     */
    public static void sendFeedbackEmail(final Context context, final boolean notify, final String storeUrl,
                                         final String storePn) {
        try {
            AppContextProvider.get().getPackageName();
        } catch (Exception exception) {
            LogUtils.log(exception);
        }

        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        String bodyMessage;
        // With notify set, the body carries the store URL and the subject is storePn, but no
        // recipients are set; otherwise the body is a device report and the author addresses and a
        // fixed subject are filled in.
        if (notify) {
            bodyMessage = "\n\n\n" + context.getResources().getString(R.string.auto_generate_msg) + storeUrl + "\n" +
                    context.getResources().getString(R.string.email_syberex_yahoo);
            intent.putExtra(Intent.EXTRA_SUBJECT, storePn);
        } else {
            bodyMessage = "\n\n\n" + context.getResources().getString(R.string.auto_generate_msg) + "\n\n" +
                    "App Version: " + AppVersion.getVersionName() +
                    "\nManufacturer: " + DeviceInfo.getManufacturer() +
                    "\nBrand: " + DeviceInfo.getBrand() +
                    "\nProduct: " + DeviceInfo.getProduct() +
                    "\nArchitecture: " + DeviceInfo.getArchitecture() +
                    "\nHardware: " + DeviceInfo.getHardware() +
                    "\nID: " + DeviceInfo.getId() +
                    "\nOS Version: " + DeviceInfo.getOsVersion() +
                    "\nOS API Level: " + DeviceInfo.getApiLevel();
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getResources().getString(R.string.email_syberex_yahoo)});
            intent.putExtra(Intent.EXTRA_CC, new String[]{context.getResources().getString(R.string.email_syberex_gmail)});
            String mSubject = context.getResources().getString(R.string.send_email_to_author);
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
        }
        // Lists every activity that accepts this send intent, so the loop below can pick one by
        // package name.
        PackageManager packageManager = AppContextProvider.get().getPackageManager();
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        // Target the Gmail activity that handles the send intent
        String className = null;
        // Stops at the first entry from package com.google.android.gm with a non-empty class name;
        // if no entry matches, className stays null and the intent stays implicit.
        for (ResolveInfo info : resolveInfos) {
            if (info.activityInfo.packageName.equals("com.google.android.gm")) {
                className = info.activityInfo.name;
                if (className != null && !className.isEmpty()) {
                    break;
                }
            }
        }
        if (className != null) {
            intent.setClassName("com.google.android.gm", className);
        }
        intent.putExtra(Intent.EXTRA_TEXT, bodyMessage);
        // setFlags replaces any earlier flags, so NEW_TASK must be added after this line, not
        // before.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final int currentSDK = Build.VERSION.SDK_INT;
        // NEW_TASK is skipped only for API levels from N up to, but not including, P; for example
        // SDK 26 gets no flag, while 23 and 28 both get it.
        if (!(currentSDK >= Build.VERSION_CODES.N && currentSDK < Build.VERSION_CODES.P)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // Only starts the chooser when some activity resolves. Otherwise nothing opens and no
            // toast is shown.
            // The chooser is what starts, so it carries the email's NEW_TASK flag as well.
            if (intent.resolveActivity(packageManager) != null)
                context.startActivity(Intent.createChooser(intent,
                        context.getResources().getString(R.string.app_name))
                        .addFlags(intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // Failure is logged and reported by a toast; the method returns normally.
            LogUtils.log(e);
            ToastUtils.showError(context.getResources().getString(R.string.no_email_client));
        }
    }

    public static void copyTextToClipboard(Context context, TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the fixed string "text"; the copied content is whatever the TextView
        // shows at call time.
        ClipData clip = ClipData.newPlainText("text", textView.getText());
        clipboard.setPrimaryClip(clip);
        String mMessage = context.getString(R.string.text_copied);
        ToastUtils.showInfo(mMessage);
    }

    /**
     * Zero and negative sizes return "0 Bytes" early, which also keeps Math.log10 away from zero
     * and negative input.
     */
    public static String formatFileSize(long size) {
        if (size <= 0)
            return "0 Bytes";
        final String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
        // Picks the power of 1024 to divide by; for 1536, log10(1536)/log10(1024) is about 1.06,
        // giving 1, so the result is 1536/1024 = "1.5 KB", while 1023 gives 0 and "1,023 Bytes".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.##").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    public static void openInCustomTab(Context context, String url) {
        final CustomTabsIntent.Builder mBuilder = new CustomTabsIntent.Builder();
        // The tab's toolbar takes the app's primary color, and the page title is shown in it.
        mBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.colorPrimary));
        mBuilder.setShowTitle(true);
        final CustomTabsIntent mCustomTabsIntent = mBuilder.build();
        // Outside an activity the tab can only start in a new task.
        if (!(context instanceof Activity))
            mCustomTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mCustomTabsIntent.launchUrl(context, Uri.parse(url));
    }

    public static void showConnectivitySnackbar(Activity activity) {
        View view = activity.findViewById(android.R.id.content);
        // Connectivity is read once at call time; the snackbar does not update if the network
        // changes while it is visible.
        boolean mIsNetworkConnected = NetworkUtils.isConnected();
        SnackbarHelper snackbarHelper = SnackbarHelper.make(view);
        snackbarHelper.setDuration(Snackbar.LENGTH_LONG);
        Resources mResources = activity.getResources();
        // Both branches show for LENGTH_LONG; the offline message goes through showError instead
        // of show.
        if (mIsNetworkConnected) {
            String mMessage = mResources.getString(R.string.internet_connected);
            snackbarHelper.setText(mMessage);
            snackbarHelper.show();
        } else {
            String mMessage = mResources.getString(R.string.internet_connection_no);
            snackbarHelper.setText(mMessage);
            snackbarHelper.showError();
        }
    }
}
