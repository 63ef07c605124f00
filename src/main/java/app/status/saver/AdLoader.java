/*
 * Ties a banner ad view to its container, and acts on one status file that is picked from a list
 * by its position. loadAd reveals the container only from the listener's onAdLoaded, so a request
 * that never loads leaves the container as it was. shareStatus and saveStatus both turn the list
 * entry into a File. Sharing hands the FileOpener content: uri to a chooser; saving copies the
 * file into the save folder and toasts the copy's path.
 */
package app.status.saver;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.syberex.afzal.utils.utilcode.FileUtils;
import com.syberex.afzal.utils.utilcode.PathUtils;
import com.syberex.afzal.utils.utilcode.ToastUtils;
import com.syberex.whatsapp.R;

import java.io.File;
import java.util.List;

/**
 * The banner ad of a screen, and the share and save actions on a status.
 */
public class AdLoader {

    /**
     * Asks for an ad; its container only shows once one has loaded.
     */
    public static void loadAd(AdView adView, LinearLayout container) {
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                container.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void shareStatus(Context context, List<StatusItem> items, int position) {
        // position must be a valid index into items, or get throws IndexOutOfBoundsException.
        final File file = new File(items.get(position).getPath());
        final Intent intent = new Intent(Intent.ACTION_SEND);
        // Only a case-insensitive .mp4 ending counts as video, so every other name is offered as
        // an image.
        intent.setType(FileOpener.isVideo(file.getName()) ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileOpener.getUri(context, file));
        // Without this grant, the app picked in the chooser could not read the content: uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * Copies the status into the save folder and tells where it went.
     */
    public static void saveStatus(Context context, List<StatusItem> items, int position) {
        final File file = new File(items.get(position).getPath());
        // The folder string and the name are joined with no separator added, so the folder string
        // must already end in one for the copy to land inside it.
        final File copy = new File(PathUtils.getSaveFolder() + file.getName());
        FileUtils.copy(file, copy);
        ToastUtils.showInfo(context.getString(R.string.toastSavedToFolder) + "\n" + copy.getPath());
    }

    /**
     * The file's name without its folder or extension.
     */
    public static String getFileName(String path) {
        final String name = new File(path).getName();
        // Only the last dot counts, e.g. /x/a.b.jpg gives a.b, and a name such as .nomedia gives
        // an empty string.
        return name.lastIndexOf('.') < 0 ? name : name.substring(0, name.lastIndexOf('.'));
    }
}
