/*
 * Robolectric tests for the start of the app, driven from SplashActivity. When privacy has not
 * been accepted, the splash leads to AcceptPrivacyActivity. A link in its text opens a two-choice
 * cookie dialog, and Next stores the acceptance and opens the main screen: choices made in the
 * dialog are kept, and if the dialog was never used both cookie kinds are turned on. When privacy
 * is accepted and no password is stored, the splash goes straight to main. When a password is
 * stored, it opens SecurityActivity, and the tests type the PIN through its keypad binding. Before
 * each test the shared preferences are cleared and the video permission granted, so every test
 * starts from a first run.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.callbacks2.AppPrefs;
import app.databinding.PasswordScreenBinding;
import sk.talberel.videoandmusic.ui.activities.AcceptPrivacyActivity;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.ui.activities.SecurityActivity;
import sk.talberel.videoandmusic.ui.activities.SplashActivity;

/** The start: splash, the first-run privacy screen with its cookie settings, and the PIN lock. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreensTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own driver.
     */
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshPrefs() throws Exception {
        // The app keeps its preferences object from the first application of the test run.
        AppPrefs.prefs.edit().clear().commit();
        DeviceMediaStore.resetDexter();
        // The main screen asks for the storage permission; the user grants it.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Test
    public void firstRunShowsPrivacyThenCookieSettingsThenNextOpensMain() throws Exception {
        Activity screen = driver.start(SplashActivity.class);
        assertTrue(screen instanceof AcceptPrivacyActivity);
        AcceptPrivacyActivity privacy = (AcceptPrivacyActivity) screen;

        // The "cookie settings" link of the privacy text opens the cookie settings dialog.
        Spanned text = (Spanned) privacy.binding.privacyText.getText();
        // The privacy text must hold exactly one clickable link, the cookie settings one.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        links[0].onClick(privacy.binding.privacyText);
        AppDriver.idle(100);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        ListView list = dialog.getListView();
        // Two choices; index 0 is the analytical cookies, as the preference checks below show.
        assertEquals(2, list.getAdapter().getCount());
        // Both choices start off; the user turns on the analytical cookies only and saves.
        assertFalse(list.isItemChecked(0));
        // Checking an item writes its preference at once, before the positive button. Because the
        // marketing read defaults to true, getting false proves that false was actually stored.
        list.performItemClick(list, 0, 0L);
        AppDriver.idle(100);
        assertTrue(AppPrefs.prefs.getBoolean("analytical_cookies_enabled", false));
        assertFalse(AppPrefs.prefs.getBoolean("marketing_cookies_enabled", true));
        // The positive button closes the dialog; the preferences were already written by the item
        // click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppDriver.idle(100);
        assertFalse(dialog.isShowing());

        privacy.binding.buttonNext.performClick();
        driver.follow();
        Activity main = opened(FlavorMainActivity.class);
        // Next finishes the privacy screen as well as opening main.
        assertTrue(privacy.isFinishing());
        assertNotNull(main);
        assertTrue(AppPrefs.prefs.getBoolean("privacy_accepted", false));
        // The choice made in the dialog stays: Next does not turn the marketing cookies on.
        assertTrue(AppPrefs.prefs.getBoolean("analytical_cookies_enabled", false));
        assertFalse(AppPrefs.prefs.getBoolean("marketing_cookies_enabled", true));
    }

    @Test
    public void nextWithoutCookieSettingsAcceptsAllCookies() {
        AcceptPrivacyActivity privacy = (AcceptPrivacyActivity) driver.start(SplashActivity.class);
        privacy.binding.buttonNext.performClick();
        driver.follow();
        assertNotNull(opened(FlavorMainActivity.class));
        // Both reads default to false, so true means the value was stored when Next was pressed.
        assertTrue(AppPrefs.prefs.getBoolean("analytical_cookies_enabled", false));
        assertTrue(AppPrefs.prefs.getBoolean("marketing_cookies_enabled", false));
    }

    @Test
    public void acceptedPrivacyWithoutPinOpensMain() {
        // With privacy accepted beforehand, the splash skips the privacy screen.
        AppPrefs.setPrefBoolean("privacy_accepted", true);
        driver.start(SplashActivity.class);
        assertNotNull(opened(FlavorMainActivity.class));
    }

    /** The screen of that class the app has opened and not finished (others, e.g. Dexter's, may be on top). */
    private Activity opened(Class<? extends Activity> cls) {
        // Scans from the newest screen down, so the latest matching screen that is not finishing
        // is returned. Returns null when there is none, which is how the wrong-PIN test checks
        // that main never opened.
        for (int i = driver.screens.size() - 1; i >= 0; i--) {
            Activity each = driver.screens.get(i);
            if (cls.isInstance(each) && !each.isFinishing()) return each;
        }
        return null;
    }

    private static void type(PasswordScreenBinding keys, String pin) {
        // Each character clicks its keypad button. Any character other than 0–8 falls through to
        // the 9 button, so only digit strings type what they say.
        for (char c : pin.toCharArray()) {
            switch (c) {
                case '0': keys.zeroButton.button.performClick(); break;
                case '1': keys.digitButton1.button.performClick(); break;
                case '2': keys.digitButton2.button.performClick(); break;
                case '3': keys.digitButton3.button.performClick(); break;
                case '4': keys.digitButton4.button.performClick(); break;
                case '5': keys.digitButton5.button.performClick(); break;
                case '6': keys.digitButton6.button.performClick(); break;
                case '7': keys.digitButton7.button.performClick(); break;
                case '8': keys.digitButton8.button.performClick(); break;
                default: keys.digitButton9.button.performClick(); break;
            }
            // Idles after each press so the digits are processed one at a time, in order.
            AppDriver.idle(20);
        }
    }

    private SecurityActivity startLocked() {
        AppPrefs.setPrefBoolean("privacy_accepted", true);
        // With a stored password the splash must stop at the lock screen; the tests then type this
        // PIN, 2580.
        AppPrefs.setPrefString("password", "2580");
        Activity screen = driver.start(SplashActivity.class);
        assertTrue(screen instanceof SecurityActivity);
        // The lock must be started with a "mode" extra of 2; the -1 default makes a missing extra
        // fail the check.
        assertEquals(2, screen.getIntent().getIntExtra("mode", -1));
        return (SecurityActivity) screen;
    }

    @Test
    public void pinLockOpensMainWithTheRightPin() {
        SecurityActivity lock = startLocked();
        PasswordScreenBinding keys = lock.binding;
        assertEquals(lock.getString(R.string.enter_password), keys.titleText.getText().toString());
        type(keys, "2580");
        // The typed digits collect in passwordSettings.password before Continue is pressed.
        assertEquals("2580", lock.passwordSettings.password.get());
        keys.continueButton.performClick();
        driver.follow();
        assertNotNull(opened(FlavorMainActivity.class));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinLockRefusesAWrongPin() {
        SecurityActivity lock = startLocked();
        PasswordScreenBinding keys = lock.binding;
        type(keys, "1234");
        keys.continueButton.performClick();
        driver.follow();
        // No unfinished main screen exists, and the lock itself stays open.
        assertEquals(null, opened(FlavorMainActivity.class));
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.password_incorrect), keys.errorText.getText().toString());
        // The wrong entry is cleared for the next try, and the right one still opens the app.
        assertEquals("", keys.passwordInput.getText().toString());
        type(keys, "2580");
        keys.continueButton.performClick();
        driver.follow();
        assertNotNull(opened(FlavorMainActivity.class));
    }
}
