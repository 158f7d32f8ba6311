/*
 * Checks that theme, accent colour and language chosen from the main screen's drawer take effect
 * at once and survive a fresh start through SplashActivity, and that help opens and closes. Each
 * test makes its own AppDriver and main screen through DrawerSteps.startMain, which clears the
 * stored preferences and sets night mode off, so every test begins light, in the default colour
 * and with English checked. After a change, a restart can show the choice only through what the
 * app stored. isLight tells light from dark by the theme the screen actually resolved.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.ui.activities.SettingsActivity;
import sk.talberel.videoandmusic.ui.activities.SplashActivity;

/** Job 10: theme, colour and language chosen from the drawer, kept across a restart; help. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationTest {

    /**
     * Resolves appcompat's isLightTheme attribute, following references; a nonzero data means
     * light, so false marks a dark theme.
     */
    static boolean isLight(Activity screen) {
        TypedValue value = new TypedValue();
        screen.getTheme().resolveAttribute(androidx.appcompat.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }

    /**
     * Taps the customization row, checks the started intent names CustomizationActivity, and
     * builds that screen from the same intent, since Robolectric records a start but does not
     * launch it. The screen is added to driver.screens so the driver knows of it alongside the
     * screens it started itself.
     */
    private CustomizationActivity openCustomization(AppDriver driver, FlavorMainActivity main) throws Exception {
        DrawerSteps.tapRow(main, R.string.customization);
        Intent started = DrawerSteps.nextStarted();
        assertEquals(CustomizationActivity.class.getName(), started.getComponent().getClassName());
        CustomizationActivity screen = DrawerSteps.open(started);
        driver.screens.add(screen);
        return screen;
    }

    /**
     * The app starts light because DrawerSteps sets night mode off; the second theme row then has
     * to make the screen dark on return and again after a restart.
     */
    @Test
    public void darkThemeIsKeptAcrossRestart() throws Exception {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        assertTrue(isLight(main));

        CustomizationActivity screen = openCustomization(driver, main);
        RecyclerView themes = screen.findViewById(R.id.recycler_view_themes);
        // Exactly two theme rows are laid out, so child 1 is the second and last one, the dark
        // choice, as the asserts below show.
        assertEquals(2, themes.getChildCount());
        themes.getChildAt(1).performClick();
        // Gives the click's effects time to run before Back is pressed.
        AppDriver.idle(200);
        // Back returns to the main screen, which is now dark.
        screen.getOnBackPressedDispatcher().onBackPressed();
        // follow() gives the screen now shown after Back; it must be a main screen whose theme
        // resolves dark.
        Activity back = driver.follow();
        assertTrue(back instanceof FlavorMainActivity);
        assertFalse(isLight(back));

        // A new start from the launcher: splash, then the main screen, dark.
        Activity restarted = driver.start(SplashActivity.class);
        assertTrue(restarted instanceof FlavorMainActivity);
        assertFalse(isLight(restarted));
        // Dark bars are black on every screen, as on the customization screen.
        assertEquals(0xFF000000, restarted.getWindow().getStatusBarColor());
    }

    /**
     * Takes the fourth swatch (index 3) and expects that exact ARGB value on the status bar at
     * once, and on both the status bar and colorPrimary after a restart.
     */
    @Test
    public void colourIsKeptAcrossRestart() throws Exception {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        // Child 3 of the grid is compared with element 3 of this array, so the grid must show the
        // swatches in array order.
        int[] colours = main.getResources().getIntArray(R.array.color_themes);

        CustomizationActivity screen = openCustomization(driver, main);
        RecyclerView grid = screen.findViewById(R.id.recycler_view_colors);
        grid.getChildAt(3).performClick();
        AppDriver.idle(200);
        // The bars of the customization screen take the colour at once.
        assertEquals(colours[3], screen.getWindow().getStatusBarColor());

        Activity restarted = driver.start(SplashActivity.class);
        assertTrue(restarted instanceof FlavorMainActivity);
        assertEquals(colours[3], restarted.getWindow().getStatusBarColor());
        TypedValue primary = new TypedValue();
        restarted.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, primary, true);
        // For a colour attribute, data holds the resolved colour int, so equality shows the
        // restarted theme itself carries the chosen colour, not only the bar.
        assertEquals(colours[3], primary.data);
    }

    @Test
    public void languageIsKeptAcrossRestart() throws Exception {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);

        DrawerSteps.tapRow(main, R.string.app_language);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // English is stored by default and so is checked.
        assertEquals(0, list.getCheckedItemPosition());
        String[] entries = main.getResources().getStringArray(R.array.app_languages);
        // German is found by its displayed label, so this label must stay in R.array.app_languages
        // for the index to be valid.
        int german = java.util.Arrays.asList(entries).indexOf("Deutsch [de]");
        // The same index serves as position and id; the click moves the checked row, which is read
        // back after the restart.
        list.performItemClick(list.getChildAt(german), german, german);
        // The choice is applied only on the positive button, so the stored value is checked after
        // it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle(300);

        // The dialog stores the language code under app_language, not the displayed label.
        assertEquals("de", app.callbacks2.AppPrefs.prefs.getString("app_language", null));

        Activity restarted = driver.start(SplashActivity.class);
        assertTrue(restarted instanceof FlavorMainActivity);
        // Both the restarted screen's configuration and the process default locale must be German:
        // the choice is applied to resources and to Locale.getDefault.
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(new Locale("de"), Locale.getDefault());

        // The dialog opened again checks the stored language.
        DrawerSteps.tapRow(restarted, R.string.app_language);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // The reopened dialog checks the index chosen before, read back from storage.
        assertEquals(german, again.getListView().getCheckedItemPosition());
    }

    /**
     * Help is a SettingsActivity titled with R.string.help and showing R.string.help_text
     * somewhere in its window.
     */
    @Test
    public void helpOpensFromDrawerAndBackReturns() throws Exception {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        DrawerSteps.tapRow(main, R.string.help);
        Intent started = DrawerSteps.nextStarted();
        SettingsActivity help = DrawerSteps.open(started);
        assertEquals(main.getString(R.string.help), help.getTitle().toString());
        assertTrue(AppDriver.texts(help.getWindow().getDecorView()).contains(main.getString(R.string.help_text)));
        help.getOnBackPressedDispatcher().onBackPressed();
        // Back finishes only the help screen; main stays unfinished, so the user returns to it.
        assertTrue(help.isFinishing());
        assertFalse(main.isFinishing());
    }
}
