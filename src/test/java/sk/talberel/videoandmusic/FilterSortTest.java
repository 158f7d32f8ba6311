/*
 * Drives the main video screen through its filter dialog under Robolectric and checks which video
 * rows it shows and in what order. Before each test, putVideos resets the app's static prefs and
 * database, registers MediaStoreStub as the "media" provider and writes three videos. Their names,
 * sizes, dates and durations each rank differently, so each sort field gives its own row order.
 * Tests start the screen with startMain, change the dialog through openFilter, field and direction
 * clicks and ok, and then read the visible rows with rows. The helpers follow the user's order of
 * steps: open the dialog, pick, then confirm or cancel.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import app.dialogs.FilterDialog;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

@RunWith(RobolectricTestRunner.class)
public class FilterSortTest {
    /**
     * JUnit builds a new instance for each test, so each test starts with its own driver; the
     * restart check builds a second one.
     */
    final AppDriver driver = new AppDriver();

    /** The device's MediaStore: it knows Movies/a.mp4 only. */
    public static class MediaStoreStub extends ContentProvider {
        /** Thrown once by the next delete, as MediaStore refuses an entry the app does not own. */
        static RuntimeException refusal;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            // Column names follow MediaStore's; date_modified is in seconds, so a.mp4 written at
            // 3_000_000_000 ms reads back as 3_000_000, and the duration column is fixed at 1000
            // ms, the same value video() records for a.mp4.
            MatrixCursor c = new MatrixCursor(new String[]{"_id", "_display_name", "_size", "date_modified", "_data", "duration"});
            File f = new File(Environment.getExternalStorageDirectory(), "Movies/a.mp4");
            // Only a.mp4 can appear, with _id 7, and only while its file exists, so once it is
            // deleted or renamed later queries return an empty cursor.
            if (f.exists()) c.addRow(new Object[]{7L, "a.mp4", f.length(), f.lastModified() / 1000, f.getAbsolutePath(), 1000L});
            return c;
        }
        @Override public String getType(Uri uri) { return "video/mp4"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) {
            // The refusal is read and cleared before it is thrown, so it fails just the one delete
            // after it is set; the delete after that removes the file again.
            RuntimeException refused = refusal;
            refusal = null;
            if (refused != null) throw refused;
            // Whatever the uri, the delete acts on Movies/a.mp4 and reports one row when the file
            // went away, zero when it did not.
            return new File(Environment.getExternalStorageDirectory(), "Movies/a.mp4").delete() ? 1 : 0;
        }
        /** Renaming an entry renames its file, as MediaStore does from Android 10 on. */
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) {
            File f = new File(Environment.getExternalStorageDirectory(), "Movies/a.mp4");
            // The rename always starts from Movies/a.mp4 and keeps its folder, so a _display_name
            // of x.mp4 gives Movies/x.mp4; a failed rename reports 0 rows.
            return f.renameTo(new File(f.getParentFile(), v.getAsString("_display_name"))) ? 1 : 0;
        }
    }

    /** Writes a video file of the given size, date and duration on the device storage. */
    static File video(String path, int size, long modified, long durationMs) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        // The content is only size zero bytes, so the videos differ by length, timestamp and the
        // recorded duration alone.
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[size]); }
        f.setLastModified(modified);
        // The duration is registered with Robolectric's shadow retriever under the file's path, so
        // a MediaMetadataRetriever set to that path reports durationMs.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(f.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        return f;
    }

    /** Three videos in two folders: names a<b<c, sizes a<c<b, dates c<b<a, lengths a<c<b. */
    static void putVideos() throws Exception {
        // The app keeps its prefs and database in statics, which outlive a test in the sandbox.
        app.callbacks2.AppPrefs.prefs.edit().clear().commit();
        // Nulling the static instance stops the previous test's database object from carrying over
        // into this one.
        sk.talberel.videoandmusic.db.VideoDatabase.INSTANCE = null;
        // Content uris on the "media" authority now reach the stub's query, delete and update.
        Robolectric.setupContentProvider(MediaStoreStub.class, "media");
        MediaStoreStub.refusal = null;
        // The files are written in the order b, a, c, which equals none of the expected sort
        // orders, so a list that only kept the write order fails every check.
        video("Movies/b.mp4", 300, 2_000_000_000L, 9000);
        video("Movies/a.mp4", 100, 3_000_000_000L, 1000);
        video("Clips/c.mp4", 200, 1_000_000_000L, 5000);
    }

    static FlavorMainActivity startMain(AppDriver driver) {
        // The privacy flag and the video read permission are both in place before the activity is
        // created.
        driver.app.getSharedPreferences("sk.talberel.videoandmusic", 0).edit().putBoolean("privacy_accepted", true).commit();
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        FlavorMainActivity main = (FlavorMainActivity) driver.start(FlavorMainActivity.class);
        AppDriver.idle(1500);
        return main;
    }

    /** The texts of the video rows shown, top to bottom. */
    static List<String> rows(Activity main) {
        return texts(main.findViewById(R.id.recycler_view_videos));
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not a RecyclerView or is not visible reads as an empty list; the folder
        // checks rely on this to see that folders are hidden.
        if (!(view instanceof RecyclerView) || view.getVisibility() != View.VISIBLE) return out;
        RecyclerView list = (RecyclerView) view;
        // Only the attached child views are read, so only the rows on screen count; the three test
        // videos are expected to fit.
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(AppDriver.texts(list.getChildAt(i)));
        return out;
    }

    static FilterDialog openFilter(Activity main) {
        // A fake menu item carrying the filter id is passed to the options handler, as a tap on
        // that menu entry would pass it.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.filter_menu));
        AppDriver.idle(300);
        // The isAdded check skips a FilterDialog that is still listed in the fragment manager but
        // no longer added; the first added one is returned.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof FilterDialog && f.isAdded()) return (FilterDialog) f;
        }
        throw new AssertionError("no filter dialog");
    }

    static void ok(Activity main, FilterDialog dialog) {
        // The done button confirms the choices, and the idle that follows runs before any rows are
        // read.
        dialog.binding.doneButton.performClick();
        AppDriver.idle(800);
    }

    /** Files (not folders), every video (not media only), as the user picks them in the dialog. */
    static void showAllFiles(Activity main) {
        FilterDialog d = openFilter(main);
        d.binding.fileRow.performClick();
        // The switch is clicked only when it is on, so the helper ends with media only off
        // whatever state it found.
        if (d.binding.mediaOnlySwitch.isChecked()) d.binding.mediaOnlySwitch.performClick();
        ok(main, d);
    }

    static List<String> sorted(Activity main, int item, boolean asc) {
        FilterDialog d = openFilter(main);
        // The sort field is found by id in the dialog's own view, and the direction toggle is
        // clicked as a separate step.
        d.getView().findViewById(item).performClick();
        (asc ? d.binding.sortAscToggle : d.binding.sortDescToggle).performClick();
        ok(main, d);
        return rows(main);
    }

    @Before
    public void media() throws Exception {
        putVideos();
    }

    @Test
    public void eachSortFieldAndDirectionReordersTheVideos() {
        Activity main = startMain(driver);
        showAllFiles(main);
        // Expected orders follow putVideos: dates c 1e9 < b 2e9 < a 3e9 ms, so date ascending is
        // c, b, a; lengths a 1000 < c 5000 < b 9000 and sizes a 100 < c 200 < b 300 both give a,
        // c, b.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), sorted(main, R.id.sort_title, true));
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), sorted(main, R.id.sort_title, false));
        assertEquals(Arrays.asList("c.mp4", "b.mp4", "a.mp4"), sorted(main, R.id.sort_date, true));
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), sorted(main, R.id.sort_date, false));
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), sorted(main, R.id.sort_length, true));
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), sorted(main, R.id.sort_length, false));
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "b.mp4"), sorted(main, R.id.sort_size, true));
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), sorted(main, R.id.sort_size, false));
        // Path sorting is checked only by where c.mp4 lands: its folder Clips sorts before Movies,
        // so it is first ascending and third descending; the order of a and b is not asserted.
        assertEquals("c.mp4", sorted(main, R.id.sort_path, true).get(0));
        assertEquals("c.mp4", sorted(main, R.id.sort_path, false).get(2));
    }

    @Test
    public void filesShowVideosWithoutFoldersAndMediaOnlyNarrows() {
        Activity main = startMain(driver);
        // At first: folders, media only; the root holds the folder that MediaStore knows.
        assertTrue(texts(main.findViewById(R.id.recycler_view_folders)).contains("Movies"));
        // With folders shown, the video list holds no rows until files are chosen.
        assertTrue(rows(main).isEmpty());
        showAllFiles(main);
        assertEquals(3, rows(main).size());
        // Once files are chosen, the folder list reads as empty because it is hidden or has no
        // rows.
        assertTrue(texts(main.findViewById(R.id.recycler_view_folders)).isEmpty());

        FilterDialog d = openFilter(main);
        // Turning media only back on leaves just a.mp4, the single file MediaStoreStub returns.
        d.binding.mediaOnlySwitch.performClick();
        ok(main, d);
        assertEquals(Arrays.asList("a.mp4"), rows(main));
    }

    @Test
    public void cancelChangesNothingAndTheChoiceSurvivesARestart() {
        Activity main = startMain(driver);
        showAllFiles(main);
        // Size descending is b 300, c 200, a 100; this order is kept to compare against after the
        // cancel.
        List<String> bySizeDown = sorted(main, R.id.sort_size, false);

        FilterDialog d = openFilter(main);
        // Title, ascending and folder view are picked and then cancelled, so the list must stay as
        // bySizeDown.
        d.getView().findViewById(R.id.sort_title).performClick();
        d.binding.sortAscToggle.performClick();
        d.binding.folderRow.performClick();
        d.binding.cancelButton.performClick();
        AppDriver.idle(800);
        assertEquals(bySizeDown, rows(main));

        main.finish();
        // A fresh driver starts the screen again, and the size descending choice must come back as
        // b, c, a.
        Activity again = startMain(new AppDriver());
        AppDriver.idle(1500);
        assertEquals(Arrays.asList("b.mp4", "c.mp4", "a.mp4"), rows(again));
    }
}
