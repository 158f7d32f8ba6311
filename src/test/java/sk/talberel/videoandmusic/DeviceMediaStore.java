package sk.talberel.videoandmusic;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.Robolectric;

/**
 * The device's media store (Robolectric has none): the video files on the shared storage, as the
 * media scanner would have indexed them, answered on MediaStore.Video.Media.EXTERNAL_CONTENT_URI.
 * A video's _ID is its place in the sorted list of video files, counted from 1.
 */
public final class DeviceMediaStore extends ContentProvider {

    /** Registers the media store on the device of the running test. */
    public static void install() {
        // Registered under MediaStore.AUTHORITY, so every media store URI of the app reaches this
        // provider, EXTERNAL_CONTENT_URI among them.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
    }

    /**
     * Forgets Dexter's pending permission request, which a screen of an earlier test may have left
     * open (Dexter keeps it in a static field and refuses every later request while it is open).
     */
    public static void resetDexter() throws Exception {
        // The field name must match Dexter's own, or getDeclaredField throws NoSuchFieldException
        // and the test fails before it starts.
        java.lang.reflect.Field instance = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The video files on the shared storage, sorted by path. */
    public static List<File> videos() {
        List<File> out = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), out);
        // Sorting fixes the order that listFiles leaves open, so a file keeps its _ID across
        // queries while the set of files stays the same.
        out.sort((a, b) -> a.getPath().compareTo(b.getPath()));
        return out;
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable directory. It is skipped rather than
        // failing the walk.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                // Lowercased, so an upper-case extension maps like a lower-case one.
                String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase(Locale.ROOT);
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
                if (type != null && type.startsWith("video/")) out.add(file);
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] columns = projection != null ? projection : new String[] {
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        MatrixCursor cursor = new MatrixCursor(columns);
        List<File> videos = videos();
        // A URI with more than three path segments, such as external/video/media/5, names one
        // video by the ID in its last segment. The bare collection URI lists every video.
        long only = uri.getPathSegments().size() > 3 ? ContentUris.parseId(uri) : -1;
        for (int i = 0; i < videos.size(); i++) {
            File file = videos.get(i);
            // IDs count from 1, so the file at index i answers to ID i + 1.
            if (only >= 0 && only != i + 1) continue;
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.Video.Media._ID: row[c] = (long) (i + 1); break;
                    case MediaStore.Video.Media.DISPLAY_NAME: row[c] = file.getName(); break;
                    case MediaStore.Video.Media.SIZE: row[c] = file.length(); break;
                    // DATE_MODIFIED is in seconds, while lastModified gives milliseconds.
                    case MediaStore.Video.Media.DATE_MODIFIED: row[c] = file.lastModified() / 1000; break;
                    case MediaStore.Video.Media.DATA: row[c] = file.getAbsolutePath(); break;
                    // The duration is not read from the file: every video reports 0.
                    case MediaStore.Video.Media.DURATION: row[c] = 0L; break;
                    // A requested column the store doesn't know is answered with null rather than
                    // an error.
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "video/*";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
