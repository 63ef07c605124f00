/*
 * Captures a status file's name, absolute path, extension and modification time once, when the
 * item is constructed. It decodes a small thumbnail only on the first request and keeps it for
 * later calls. isVideo chooses between a video frame and a downsampled image decode.
 */
package app.status.saver;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;

/**
 * One status file found in a messenger's status folder.
 */
public class StatusItem {
    private final String name;
    private final String path;
    private final String format;
    /**
     * Milliseconds since the epoch from lastModified; this is 0 when the file is missing or cannot
     * be read.
     */
    private final long date;
    private Bitmap thumbnail;
    /**
     * Kept apart from thumbnail because both decoders may return null; the flag stops a failed
     * decode from being retried on every call.
     */
    private boolean thumbnailMade;

    public StatusItem(File file) {
        name = file.getName();
        path = file.getAbsolutePath();
        // The extension with its dot, e.g. ".jpg"; empty when the name has none.
        format = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.'));
        date = file.lastModified();
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getFormat() {
        return format;
    }

    public long getDate() {
        return date;
    }

    /**
     * Made when first asked for, so that only the rows a list shows decode their file.
     */
    public Bitmap getThumbnail() {
        if (!thumbnailMade) {
            thumbnailMade = true;
            if (FileOpener.isVideo(name)) {
                thumbnail = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
            } else {
                // Decoded at a quarter of its size: the grids only show it small.
                final BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 divides each side by four, e.g. a 1080x1920 image decodes as
                // 270x480.
                options.inSampleSize = 4;
                thumbnail = BitmapFactory.decodeFile(path, options);
            }
        }
        return thumbnail;
    }
}
