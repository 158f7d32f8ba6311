/*
 * Robolectric tests for subtitles, run against a local SubtitleServiceStandIn that the app's
 * "subtitles_api_url" preference points at. setUp writes two SRT files and registers one for the
 * test video and one for no video, so a hash search and a text search find different files;
 * tearDown closes the service. The helpers walk the UI from the video row's more button to the
 * options dialog, then the search dialog, then the results sheet. The tests check search by hash
 * and by text, an empty result, the language codes sent, a failed download, and a successful one
 * that is stored in the database and shown by the player.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.SubtitlesDownloadDialog;
import app.dialogs.SubtitlesSearchDialog;
import app.dialogs.VideoOptionsDialog;
import sk.talberel.videoandmusic.api.SubtitlesApi;
import sk.talberel.videoandmusic.db.VideoDatabase;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.ui.activities.VideoActivity;
import subtitles.SubtitleServiceStandIn;

/** Subtitles (issue 7): search by hash or text on the service stand-in, results, download, attach. */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {
    /**
     * A single cue from second 1 to second 4; the downloaded file must match these bytes exactly.
     */
    static final String SRT = "1\n00:00:01,000 --> 00:00:04,000\nHello there\n";

    AppDriver driver;
    SubtitleServiceStandIn service;
    File video;

    @Before
    public void setUp() throws Exception {
        driver = new AppDriver();
        video = PlayerTest.putVideo("Movies", "clip.mp4", 180);
        File dir = Files.createTempDirectory("subs").toFile();
        File matching = new File(dir, "clip.eng.srt");
        Files.write(matching.toPath(), SRT.getBytes(StandardCharsets.UTF_8));
        File other = new File(dir, "other movie.srt");
        Files.write(other.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nOther\n".getBytes(StandardCharsets.UTF_8));
        service = new SubtitleServiceStandIn();
        // Registered with the video, so a hash search finds it; the other file, registered with
        // null, can only be found by text.
        service.add(matching, "eng", video);
        service.add(other, "eng", null);
        service.start(0);
        // The app's setting for the subtitle service points at the stand-in.
        SubtitlesApi.SubtitlesApiCompanion.instance = null;
        PlayerTest.prefs(driver, e -> e.putBoolean("privacy_accepted", true)
                .putString("display_options", "{\"onlyMedia\":false,\"displayFolders\":false}")
                .putString("subtitles_api_url", service.baseUrl()));
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        // Closing the service ends each test's server, and each setUp starts a new one.
        service.close();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T shown(Activity activity, Class<T> type) {
        List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i)) && fragments.get(i).isAdded()) return (T) fragments.get(i);
        }
        return null;
    }

    /** Main screen -> the video's "more" button -> "Subtitles" row: the search dialog. */
    SubtitlesSearchDialog openSearch(Activity main) {
        RecyclerView videos = main.findViewById(R.id.recycler_view_videos);
        // The video list fills asynchronously, so the test waits for the clip's row before
        // clicking it.
        assertTrue(AppDriver.waitUntil(() -> PlayerTest.row(videos, "clip.mp4") != null));
        PlayerTest.row(videos, "clip.mp4").findViewById(R.id.button_more).performClick();
        AppDriver.idle(300);
        VideoOptionsDialog options = shown(main, VideoOptionsDialog.class);
        assertNotNull("the video options open", options);
        options.requireView().findViewById(R.id.subtitles).performClick();
        AppDriver.idle(300);
        SubtitlesSearchDialog search = shown(main, SubtitlesSearchDialog.class);
        assertNotNull("the subtitles search opens", search);
        return search;
    }

    /** Runs a search (by text when the text is given, else by the file's hash) and returns the results sheet. */
    SubtitlesDownloadDialog search(Activity main, String text) {
        SubtitlesSearchDialog search = openSearch(main);
        View view = search.requireView();
        // Checking the box switches to a text search with the given query; with text null the box
        // is left as is, and the search goes by the file's hash.
        if (text != null) {
            ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(true);
            ((EditText) view.findViewById(R.id.search_query)).setText(text);
        }
        view.findViewById(R.id.button_search).performClick();
        // The results sheet appears only after the service answers, so it is polled for rather
        // than expected right after the click.
        assertTrue("the results open", AppDriver.waitUntil(() -> shown(main, SubtitlesDownloadDialog.class) != null));
        SubtitlesDownloadDialog results = shown(main, SubtitlesDownloadDialog.class);
        AppDriver.idle(300);
        return results;
    }

    static List<String> rows(SubtitlesDownloadDialog results) {
        return AppDriver.texts(results.binding.recyclerView);
    }

    @Test
    public void hashSearchFindsTheFileMadeForTheVideo() throws Exception {
        Activity main = driver.start(FlavorMainActivity.class);
        SubtitlesDownloadDialog results = search(main, null);
        assertTrue(rows(results).toString(), rows(results).contains("clip.eng.srt"));
        assertFalse(rows(results).contains("other movie.srt"));
        // The request path carries the file size and hash computed the same way the service does,
        // with the language "eng".
        String hash = SubtitleServiceStandIn.movieHash(video);
        assertTrue(service.requests().toString(), service.requests().contains(
                "/search/moviebytesize-" + video.length() + "/moviehash-" + hash + "/sublanguageid-eng"));
    }

    @Test
    public void textSearchFindsTheOtherFile() throws Exception {
        Activity main = driver.start(FlavorMainActivity.class);
        SubtitlesDownloadDialog results = search(main, "other");
        assertTrue(rows(results).toString(), rows(results).contains("other movie.srt"));
        assertFalse(rows(results).contains("clip.eng.srt"));
    }

    @Test
    public void searchWithoutMatchSaysSo() throws Exception {
        Activity main = driver.start(FlavorMainActivity.class);
        SubtitlesDownloadDialog results = search(main, "nothing like it");
        assertEquals(View.VISIBLE, results.binding.noResults.getVisibility());
        assertEquals(View.GONE, results.binding.recyclerView.getVisibility());
        assertTrue(AppDriver.texts(results.requireView()).toString(),
                AppDriver.texts(results.requireView()).contains(main.getString(R.string.no_subtitles_found)));
    }

    /** Picks the language whose entry shows [name] in the search dialog's list. */
    static void pickLanguage(SubtitlesSearchDialog search, String name) {
        Spinner spinner = search.requireView().findViewById(R.id.spinner_languages);
        for (int i = 0; i < spinner.getCount(); i++) {
            // There is no break, so a later entry with the same text would win; when nothing
            // matches, the selection is left as it was.
            if (spinner.getItemAtPosition(i).toString().equals(name)) spinner.setSelection(i);
        }
        AppDriver.idle(100);
    }

    @Test
    public void languagesWithARegionOrOutsideIsoAreSearchedToo() throws Exception {
        Activity main = driver.start(FlavorMainActivity.class);
        SubtitlesSearchDialog search = openSearch(main);
        // A code that ISO 639 lacks is sent as the list gives it.
        pickLanguage(search, "Asturian [at]");
        // "at" is not an ISO 639 code, yet it is stored exactly as the list shows it.
        assertEquals("at", search.language);
        pickLanguage(search, "Chinese (simplified) [zh-CN]");
        View view = search.requireView();
        ((CheckBox) view.findViewById(R.id.checkbox)).setChecked(true);
        ((EditText) view.findViewById(R.id.search_query)).setText("other");
        view.findViewById(R.id.button_search).performClick();
        // Picking "zh-CN" must produce a request with the three-letter code "zho".
        assertTrue(AppDriver.waitUntil(() -> service.requests().toString().contains("/sublanguageid-zho")));
    }

    @Test
    public void failedDownloadSaysSoOnceAndKeepsTheResults() throws Exception {
        Activity main = driver.start(FlavorMainActivity.class);
        SubtitlesDownloadDialog results = search(main, null);
        // The service is closed before the click, so the download request fails.
        service.close();
        // Clears earlier toasts, so the count below covers only this download.
        ShadowToast.reset();
        PlayerTest.row(results.binding.recyclerView, "clip.eng.srt").findViewById(R.id.button_download).performClick();
        String error = main.getString(R.string.download_subtitles_error);
        assertTrue(AppDriver.waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast())));
        // Extra idling gives a second error toast the chance to appear before the count is
        // checked.
        AppDriver.idle(500);
        // The error is told once.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNotNull(shown(main, SubtitlesDownloadDialog.class));
        // The progress is gone, so a row can be picked again.
        assertTrue(results.binding.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(1f, results.binding.recyclerView.getAlpha(), 0.01f);
        try (Cursor c = VideoDatabase.getDatabase(main).getOpenHelper().getReadableDatabase()
                .query("SELECT subtitles_path FROM video WHERE name = 'clip.mp4'")) {
            assertTrue(c.moveToFirst());
            // A null or empty column means no subtitles were attached to the video.
            assertTrue(c.getString(0) == null || c.getString(0).isEmpty());
        }
    }

    @Test
    public void downloadAttachesTheSubtitlesAndThePlayerShowsThem() throws Exception {
        Activity main = driver.start(FlavorMainActivity.class);
        SubtitlesDownloadDialog results = search(main, null);
        RecyclerView list = results.binding.recyclerView;
        PlayerTest.row(list, "clip.eng.srt").findViewById(R.id.button_download).performClick();
        // A successful download closes the results sheet and shows the success toast.
        assertTrue("the sheet closes", AppDriver.waitUntil(() -> shown(main, SubtitlesDownloadDialog.class) == null));
        assertEquals(main.getString(R.string.download_subtitles_success), ShadowToast.getTextOfLatestToast());

        String[] stored = new String[1];
        // The database row is updated asynchronously, so it is polled. The one-element array lets
        // the lambda hand the value back to the test.
        assertTrue(AppDriver.waitUntil(() -> {
            try (Cursor c = VideoDatabase.getDatabase(main).getOpenHelper().getReadableDatabase()
                    .query("SELECT subtitles_path FROM video WHERE name = 'clip.mp4'")) {
                stored[0] = c.moveToFirst() ? c.getString(0) : null;
            }
            return stored[0] != null && !stored[0].isEmpty();
        }));
        // The stored value is a file name inside the app's "subtitles" folder, not a full path.
        File subtitles = new File(new File(main.getFilesDir(), "subtitles"), stored[0]);
        // The name must end in "_clip.srt"; its prefix is not checked.
        assertTrue(stored[0], stored[0].endsWith("_clip.srt"));
        assertEquals(SRT, new String(Files.readAllBytes(subtitles.toPath()), StandardCharsets.UTF_8));
        // Exactly one file in the folder: the download wrote nothing extra.
        assertEquals(1, new File(main.getFilesDir(), "subtitles").list().length);

        // The player has the subtitles, and its button shows and hides them.
        RecyclerView videos = main.findViewById(R.id.recycler_view_videos);
        PlayerTest.row(videos, "clip.mp4").performClick();
        VideoActivity player = (VideoActivity) driver.follow();
        MediaItem.SubtitleConfiguration config =
                player.player.getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(subtitles.getPath(), config.uri.getPath());
        View button = player.binding.subtitlesButton;
        assertEquals(View.VISIBLE, button.getVisibility());
        View subtitleView = player.binding.playerView.getSubtitleView();
        assertEquals(View.VISIBLE, subtitleView.getVisibility());
        // Each click toggles the subtitle view, from visible to gone and back.
        button.performClick();
        assertEquals(View.GONE, subtitleView.getVisibility());
        button.performClick();
        assertEquals(View.VISIBLE, subtitleView.getVisibility());
    }
}
