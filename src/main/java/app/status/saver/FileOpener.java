/*
 * Starts an app to view a status file, and provides the content: uri and the video test that
 * sharing also uses.
 */
package app.status.saver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens a status file in another app that can show it.
 */
public class FileOpener {

    public FileOpener(Context context, File file) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(context, file), isVideo(file.getName()) ? "video/mp4" : "image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * A content: uri that other apps may read, served by the manifest's FileProvider.
     */
    static Uri getUri(Context context, File file) {
        // The authority is the package name plus .provider, so it must match the provider declared
        // in the manifest, and the file must lie under one of the provider's configured paths, or
        // getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    static boolean isVideo(String name) {
        // Locale.ROOT keeps the lower-casing the same on every device locale, so a name ending in
        // .MP4 matches as well.
        return name.toLowerCase(Locale.ROOT).endsWith(".mp4");
    }
}
