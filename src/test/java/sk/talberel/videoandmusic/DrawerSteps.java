package sk.talberel.videoandmusic;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;

import app.callbacks2.AppPrefs;
import app.listeners.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;

/** Steps the drawer tests share: the main screen from the start, and a tap on a drawer row. */
final class DrawerSteps {
    private DrawerSteps() {
    }

    /**
     * A fresh install whose privacy screen was accepted. The app keeps its preferences and state in
     * statics, which outlive one test's application in Robolectric's shared class loader: they are
     * set back to a new install's here.
     */
    static void acceptPrivacy() {
        // commit writes at once, so the flag is in place before the screen reads it.
        AppPrefs.prefs.edit().clear().putBoolean("privacy_accepted", true).commit();
        App.adsRemoved = false;
        MainActivity.unusedCount = 0;
        MobileAds.fill = false;
        // Every test starts in the light theme, whatever mode an earlier test left.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /** The titles of the drawer's rows, top to bottom. */
    static List<String> rowTitles(Activity main) {
        RecyclerView drawer = main.findViewById(R.id.drawer_recycler_view);
        List<String> titles = new ArrayList<>();
        // Only children that are laid out are read, so every row must fit on the screen. The
        // tests' w360dp-h800dp qualifiers see to that.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            List<String> texts = AppDriver.texts(drawer.getChildAt(i));
            // The first text of a row is its title. A child with no text adds no title.
            if (!texts.isEmpty()) titles.add(texts.get(0));
        }
        return titles;
    }

    /** Taps the drawer row titled [titleRes] and lets the drawer close and the action run. */
    static void tapRow(Activity main, int titleRes) {
        RecyclerView drawer = main.findViewById(R.id.drawer_recycler_view);
        String title = main.getString(titleRes);
        View row = null;
        for (int i = 0; i < drawer.getChildCount(); i++) {
            // If two rows contain the title, the last one is tapped.
            if (AppDriver.texts(drawer.getChildAt(i)).contains(title)) row = drawer.getChildAt(i);
        }
        assertNotNull("no drawer row " + title + " in " + rowTitles(main), row);
        row.performClick();
        AppDriver.idle(600);
    }

    /** Opens the screen started by [intent] as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        // The class named by the intent's component. An intent without a component throws
        // NullPointerException here.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, intent).setup().get();
        AppDriver.idle(300);
        return screen;
    }

    /** The next screen or intent the app started, or null. */
    static Intent nextStarted() {
        // Each call takes the intent it returns off the list, so every start is seen once, in
        // start order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static FlavorMainActivity startMain(AppDriver driver) {
        return startMain(driver, true);
    }

    /** Opens the main screen; [fresh] starts from a new install first. */
    static FlavorMainActivity startMain(AppDriver driver, boolean fresh) {
        if (fresh) acceptPrivacy();
        // Granted before the start, so the main screen finds the permission already held.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
        return (FlavorMainActivity) driver.start(FlavorMainActivity.class);
    }
}
