/*
 * Exercises the per-video options sheet on the main screen: rename, delete, the consent step of a
 * delete, properties, share and file transfer. Each test taps a row's menu button through option,
 * picks one entry and then checks the dialog, the file under Movies and the rows listed
 * afterwards. The setup borrows FilterSortTest to put the videos and show all files sorted by
 * title, so at the start rows 0, 1 and 2 are a.mp4, b.mp4 and c.mp4. Rename and delete are each
 * tried on a.mp4, which the comments place in MediaStore, and on b.mp4.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.dialogs.VideoOptionsDialog;
import sk.talberel.videoandmusic.ui.activities.FileTransferActivity;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoOptionsTest {
    final AppDriver driver = new AppDriver();
    FlavorMainActivity main;
    /**
     * The directory where the tests check that files appear, move or vanish on disk.
     */
    final File movies = new File(Environment.getExternalStorageDirectory(), "Movies");

    @Before
    public void start() throws Exception {
        FilterSortTest.putVideos();
        main = FilterSortTest.startMain(driver);
        FilterSortTest.showAllFiles(main);
        // Sorting by title keeps rows in name order (a, b, c), so a row index always picks a known
        // file.
        FilterSortTest.sorted(main, R.id.sort_title, true);
    }

    /** Taps the menu button of the row at [index] and then the option [row] of the sheet. */
    Dialog option(int index, int row) {
        RecyclerView list = main.findViewById(R.id.recycler_view_videos);
        list.getChildAt(index).findViewById(R.id.button_more).performClick();
        AppDriver.idle(300);
        VideoOptionsDialog sheet = null;
        // Earlier sheets may still be listed among the fragments; isAdded skips them, and the last
        // match wins.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof VideoOptionsDialog && f.isAdded()) sheet = (VideoOptionsDialog) f;
        assertNotNull("options sheet", sheet);
        sheet.getView().findViewById(row).performClick();
        AppDriver.idle(300);
        // Options that open no dialog leave an older one as the latest, so callers such as the
        // share test ignore the result.
        return ShadowDialog.getLatestDialog();
    }

    AlertDialog renameTo(int row, String name) {
        AlertDialog dialog = (AlertDialog) option(row, R.id.rename);
        ((EditText) dialog.findViewById(R.id.edit_text)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Gives the rename and the list refresh time to finish before callers check the disk and
        // the rows.
        AppDriver.idle(800);
        return dialog;
    }

    @Test
    public void renameChangesTheFileAndTheRow() {
        AlertDialog dialog = renameTo(1, "yy");
        // A successful rename closes the dialog.
        assertFalse(dialog.isShowing());
        assertFalse(new File(movies, "b.mp4").exists());
        assertTrue(new File(movies, "yy.mp4").exists());
        // "yy" sorts after "c", so the renamed file moves from index 1 to the end.
        assertEquals(Arrays.asList("a.mp4", "c.mp4", "yy.mp4"), FilterSortTest.rows(main));

        // a.mp4 is in MediaStore, which renames it.
        dialog = renameTo(0, "zz");
        assertFalse(dialog.isShowing());
        assertTrue(new File(movies, "zz.mp4").exists());
        // a.mp4 was still row 0, as "a" sorts before "c"; "zz" now goes last.
        assertEquals(Arrays.asList("c.mp4", "yy.mp4", "zz.mp4"), FilterSortTest.rows(main));
    }

    @Test
    public void renameRefusesAnEmptyOrExistingName() {
        AlertDialog dialog = renameTo(0, "");
        // An empty name keeps the dialog open and changes nothing.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("b");
        // "b" becomes b.mp4, which already exists, so the dialog stays open and shows the
        // rename_video_exists message.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(300);
        assertTrue(dialog.isShowing());
        assertTrue(AppDriver.texts(dialog.getWindow().getDecorView()).contains(main.getString(R.string.rename_video_exists)));
        assertTrue(new File(movies, "a.mp4").exists());
        // Neither attempt touched a file or the rows.
        assertEquals(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), FilterSortTest.rows(main));
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndTheRow() {
        AlertDialog ask = (AlertDialog) option(1, R.id.delete);
        // The negative button cancels: the file and all three rows stay.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppDriver.idle(500);
        assertTrue(new File(movies, "b.mp4").exists());
        assertEquals(3, FilterSortTest.rows(main).size());

        ask = (AlertDialog) option(1, R.id.delete);
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The snackbar shows for 3 s of the looper's clock, which idling advances.
        AppDriver.idle(100);
        // Checked after 100 ms, well inside the snackbar's 3 s.
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.delete_video_success)));
        // The extra 800 ms lets the deletion and refresh finish; the total is still under 3 s.
        AppDriver.idle(800);
        assertFalse(new File(movies, "b.mp4").exists());
        assertEquals(Arrays.asList("a.mp4", "c.mp4"), FilterSortTest.rows(main));

        // a.mp4 is in MediaStore, which deletes it.
        ((AlertDialog) option(0, R.id.delete)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(800);
        assertFalse(new File(movies, "a.mp4").exists());
        assertEquals(Arrays.asList("c.mp4"), FilterSortTest.rows(main));
    }

    @Test
    public void deleteOfAVideoTheAppDoesNotOwnAsksForConsentFirst() {
        // MediaStore wants the user's consent to delete a.mp4: no failure is told while it is asked for.
        PendingIntent consent = PendingIntent.getActivity(main, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        // With refusal set, the stubbed MediaStore meets the delete with this recoverable
        // exception, whose action carries the consent PendingIntent.
        FilterSortTest.MediaStoreStub.refusal = new RecoverableSecurityException(new SecurityException("not the owner"),
                "Allow?", new RemoteAction(Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)),
                "Allow", "Allow", consent));
        ((AlertDialog) option(0, R.id.delete)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(100);
        // While consent is pending, no failure message may appear.
        assertFalse(AppDriver.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.delete_video_failed)));
        // The shadow records the IntentSender the screen launched to ask, together with its
        // request code.
        ShadowActivity.IntentSenderRequest asked = shadowOf(main).getLastIntentSenderRequest();
        assertNotNull(asked);
        // Allowed: the video goes.
        shadowOf(main).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent());
        // The success message only appears once the consent result comes back OK.
        AppDriver.idle(100);
        assertTrue(AppDriver.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.delete_video_success)));
        AppDriver.idle(800);
        assertFalse(new File(movies, "a.mp4").exists());
        // Only a.mp4 is gone; b and c stay in title order.
        assertEquals(Arrays.asList("b.mp4", "c.mp4"), FilterSortTest.rows(main));
    }

    @Test
    public void propertiesShowNamePathSizeDurationAndDate() {
        // Row 1 is b.mp4.
        Dialog dialog = option(1, R.id.properties);
        List<String> shown = AppDriver.texts(dialog.getWindow().getDecorView());
        // Joining the texts with "|" puts everything shown into each failure message.
        String all = String.join("|", shown);
        assertTrue(all, all.contains("b.mp4"));
        assertTrue(all, all.contains(movies.getAbsolutePath()));
        // Size, duration and date depend on the values putVideos gave b.mp4; "1970" means a
        // timestamp near epoch zero.
        assertTrue(all, all.contains("300 B"));
        assertTrue(all, all.contains("0:09"));
        assertTrue(all, all.contains("1970"));
    }

    @Test
    public void shareOffersTheContentUriAndSendStartsTheTransfer() {
        option(0, R.id.share);
        // getNextStartedActivity takes the intent off the queue, so the later call sees the
        // transfer intent.
        Intent chooser = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent; its EXTRA_STREAM must be a content URI under the
        // app's own authority, not a file path.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("sk.talberel.videoandmusic", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Movies/a.mp4"));

        option(0, R.id.file_transfer);
        Intent transfer = shadowOf(driver.app).getNextStartedActivity();
        assertEquals(FileTransferActivity.class.getName(), transfer.getComponent().getClassName());
        // The transfer screen gets the video as a string extra.
        assertNotNull(transfer.getStringExtra("transfer_uri"));
    }
}
