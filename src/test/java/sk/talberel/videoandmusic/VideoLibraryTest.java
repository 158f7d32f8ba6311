/*
 * Drives the main screen against a temporary media directory of five videos and one text file,
 * checking the folder list, opening a folder and going back, search, the list/grid toggle and the
 * navigation drawer. setUp clears the shared preferences, accepts the privacy prompt and installs
 * the fake store before any screen starts. Each test starts the screen through startMain, which
 * waits until folder rows are laid out. The rows helper reads whichever RecyclerView is visible,
 * so a test can tell folder mode from video mode by which helper call returns rows.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import app.callbacks2.AppPrefs;
import app.ui.callbacks.FoldersFragment;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

/** The main screen's video library: the storage scan, the folders and videos, search and layout. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoLibraryTest {
    private final AppDriver driver = new AppDriver();

    @Before
    public void setUp() throws Exception {
        // The app keeps its preferences object from the first application of the test run.
        AppPrefs.prefs.edit().clear().commit();
        // Clearing the prefs alone is not enough: the media store helper keeps its own state
        // between tests and is reset here too.
        DeviceMediaStore.resetDexter();
        AppPrefs.setPrefBoolean("privacy_accepted", true);
        // A new temp directory per test keeps renames or leftovers from one test out of the next
        // scan.
        File media = Files.createTempDirectory("media").toFile();
        for (String name : new String[] {"Movies/holiday.mp4", "Movies/concert.mkv", "Movies/trailer.mp4",
                "Camera/VID_0001.mp4", "Camera/VID_0002.mp4", "Camera/notes.txt"}) {
            File file = new File(media, name);
            file.getParentFile().mkdirs();
            // Every file, the text one included, gets the same bytes, so notes.txt differs from
            // the videos only by its name.
            Files.write(file.toPath(), new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        AppDriver.putMedia(media.getPath());
        DeviceMediaStore.install();
    }

    private FlavorMainActivity startMain() {
        // The read permission must be granted before the screen starts, or the scan would have
        // nothing to list.
        shadowOf(driver.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        driver.start(FlavorMainActivity.class);
        FlavorMainActivity main = (FlavorMainActivity) driver.screens.get(0);
        // isLoaded alone isn't enough, because rows only counts children the RecyclerView has
        // already laid out.
        assertTrue("the folders are listed", AppDriver.waitUntil(() -> main.getViewModel().isLoaded && !rows(main, true).isEmpty()));
        // Idling advances the looper's clock so animations and posted work settle before the test
        // acts.
        AppDriver.idle(300);
        return main;
    }

    private static FoldersFragment fragment(FlavorMainActivity main) {
        return (FoldersFragment) main.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /** The texts of each shown row of the folders (or the videos) list. */
    private static List<List<String>> rows(FlavorMainActivity main, boolean folders) {
        List<List<String>> out = new ArrayList<>();
        FoldersFragment fragment = fragment(main);
        // An empty result here means "not shown yet", which the waitUntil callers simply poll
        // again.
        if (fragment == null || fragment.binding == null) return out;
        RecyclerView list = folders ? fragment.getBinding().recyclerViewFolders : fragment.getBinding().recyclerViewVideos;
        // A hidden list counts as no rows, which is how the tests tell the folder view from the
        // video view.
        if (list.getVisibility() != View.VISIBLE) return out;
        // Only laid-out children are read, not every adapter item, so the counts match what is on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) out.add(AppDriver.texts(list.getChildAt(i)));
        return out;
    }

    private static Menu menu(FlavorMainActivity main) {
        return ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
    }

    private static List<String> names(List<List<String>> rows) {
        List<String> out = new ArrayList<>();
        // The first text of a row is its name; an empty row still adds "" so indices keep matching
        // the rows.
        for (List<String> row : rows) out.add(row.isEmpty() ? "" : row.get(0));
        return out;
    }

    @Test
    public void listsTheFoldersOfTheStorageAndOpensOneAndComesBack() {
        FlavorMainActivity main = startMain();
        List<List<String>> folders = rows(main, true);
        // Camera sorts before Movies, so index 0 is Camera with 2 videos (notes.txt isn't counted)
        // and index 1 is Movies with 3.
        assertEquals(Arrays.asList("Camera", "Movies"), names(folders));
        assertTrue(folders.get(1).contains("3 videos"));
        assertTrue(folders.get(0).contains("2 videos"));
        assertTrue(rows(main, false).isEmpty());

        // Opening "Movies" shows its three videos (the text file is no video) and no folder.
        fragment(main).getBinding().recyclerViewFolders.getChildAt(1).performClick();
        // Index 1 is the Movies row from the check above.
        assertTrue(AppDriver.waitUntil(() -> rows(main, false).size() == 3));
        assertEquals("Movies", main.getTitle().toString());
        // Compared as sets: this test does not fix the order of the videos.
        assertEquals(new HashSet<>(Arrays.asList("holiday.mp4", "concert.mkv", "trailer.mp4")),
                new HashSet<>(names(rows(main, false))));
        assertTrue(rows(main, true).isEmpty());

        // Back returns to the folders, and the screen stays open.
        main.getOnBackPressedDispatcher().onBackPressed();
        // Back must both restore the two folder rows and empty the video list.
        assertTrue(AppDriver.waitUntil(() -> rows(main, true).size() == 2 && rows(main, false).isEmpty()));
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
        // Back is consumed by leaving the folder, not by closing the activity.
        assertFalse(main.isFinishing());
        AppDriver.idle(200);
    }

    @Test
    public void searchFieldNarrowsTheList() {
        FlavorMainActivity main = startMain();
        MenuItem search = menu(main).findItem(R.id.search);
        // The action view has to be expanded before the SearchView can take a query.
        search.expandActionView();
        SearchView field = (SearchView) search.getActionView();
        // Passing false doesn't submit, so narrowing must happen on each change of the text, while
        // typing. "VID_" matches the two Camera files and no folder.
        field.setQuery("VID_", false);
        assertTrue(AppDriver.waitUntil(() -> rows(main, false).size() == 2));
        assertEquals(new HashSet<>(Arrays.asList("VID_0001.mp4", "VID_0002.mp4")), new HashSet<>(names(rows(main, false))));
        assertTrue(rows(main, true).isEmpty());

        field.setQuery("holi", false);
        // "holi" leaves exactly one match, which must be the only row.
        assertTrue(AppDriver.waitUntil(() -> names(rows(main, false)).equals(Arrays.asList("holiday.mp4"))));

        // Clearing the text shows the folders again.
        field.setQuery("", false);
        assertTrue(AppDriver.waitUntil(() -> rows(main, true).size() == 2));
    }

    @Test
    public void layoutIconSwitchesListAndGridAndTheChoiceIsKept() {
        FlavorMainActivity main = startMain();
        RecyclerView folders = fragment(main).getBinding().recyclerViewFolders;
        // The preferences were cleared in setUp, so the screen starts in list layout.
        assertFalse(folders.getLayoutManager() instanceof GridLayoutManager);

        MenuItem layout = menu(main).findItem(R.id.layout);
        // Calling the handler directly stands in for a tap on the toolbar icon.
        main.onOptionsItemSelected(layout);
        assertTrue(AppDriver.waitUntil(() -> fragment(main).getBinding().recyclerViewFolders.getLayoutManager() instanceof GridLayoutManager));
        assertTrue(AppDriver.waitUntil(() -> rows(main, true).size() == 2));
        assertEquals(Arrays.asList("Camera", "Movies"), names(rows(main, true)));
        // After switching to grid, the icon shows ic_list, the layout the next tap would give. The
        // shadows compare the resource ids the drawables came from.
        assertEquals(shadowOf(main.getDrawable(R.drawable.ic_list)).getCreatedFromResId(),
                shadowOf(layout.getIcon()).getCreatedFromResId());

        // The next start of the main screen shows the grid again.
        main.finish();
        // A second driver starts a fresh main screen, so the grid must come back from the stored
        // choice rather than from the old screen.
        AppDriver driver2 = new AppDriver();
        driver2.start(FlavorMainActivity.class);
        FlavorMainActivity again = (FlavorMainActivity) driver2.screens.get(0);
        assertTrue(AppDriver.waitUntil(() -> fragment(again) != null && fragment(again).binding != null));
        assertTrue(fragment(again).getBinding().recyclerViewFolders.getLayoutManager() instanceof GridLayoutManager);
        // The view model reports the same choice the layout shows.
        assertFalse(again.getViewModel().getDisplayOptions().getDisplayAsList());

        // And the icon switches back to the list.
        again.onOptionsItemSelected(menu(again).findItem(R.id.layout));
        assertTrue(AppDriver.waitUntil(() -> !(fragment(again).getBinding().recyclerViewFolders.getLayoutManager() instanceof GridLayoutManager)));
    }

    /** Draws the screen once: the drawer's slide moves on as the screen is drawn. */
    private static boolean drawn(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Math.max(1, …) keeps createBitmap from throwing on a zero width or height, which a decor
        // view has before layout.
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        // Always true, so drawn can lead an && in a waitUntil condition and draw once per poll.
        return true;
    }

    @Test
    public void drawerOpensWithItsItems() throws Exception {
        FlavorMainActivity main = startMain();
        // The binding's root view is the DrawerLayout.
        DrawerLayout drawer = (DrawerLayout) main.binding.getRoot();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // A menu item with android.R.id.home stands in for the toolbar's home button.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // drawn runs first in each poll; without the drawing the slide would never advance and the
        // drawer would not count as open.
        assertTrue(AppDriver.waitUntil(() -> drawn(main) && drawer.isDrawerOpen(GravityCompat.START)));
        RecyclerView items = main.findViewById(R.id.drawer_recycler_view);
        // The list compares the labels in order, so the drawer's item order is part of what is
        // tested.
        List<String> labels = AppDriver.texts(items);
        assertEquals(Arrays.asList(main.getString(R.string.app_language), main.getString(R.string.customization),
                main.getString(R.string.drawer_security), main.getString(R.string.drawer_network_stream),
                main.getString(R.string.drawer_file_transfer), main.getString(R.string.drawer_equalizer),
                main.getString(R.string.drawer_remove_ads),
                main.getString(R.string.help), main.getString(R.string.drawer_invite), main.getString(R.string.drawer_rate),
                main.getString(R.string.drawer_more_apps)), labels);

        // The home button closes it again.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        // isDrawerVisible stays true while any part of the drawer shows, so this waits for the
        // slide to finish, not just for closing to start.
        assertTrue(AppDriver.waitUntil(() -> drawn(main) && !drawer.isDrawerVisible(GravityCompat.START)));
    }
}
