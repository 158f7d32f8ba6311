/*
 * Checks that each row of the main screen's drawer leads to its target and that the PIN lock can
 * be set and removed from it. Rows are tapped through DrawerSteps.tapRow; what a tap started is
 * read with nextStarted, which takes that start off Robolectric's list, and dialogs are found
 * through ShadowDialog or the fragment manager. The PIN test goes set, locked restart, unlock,
 * remove; the row test walks all rows in one main screen, consuming every start it causes. The
 * web-store test gives the device only a browser for https links, so the market links cannot be
 * started.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.DigitButtonBinding;
import app.databinding.PasswordScreenBinding;
import app.dialogs.EqualizerDialog;
import app.dialogs.RemoveAdsDialog;
import sk.talberel.videoandmusic.ui.activities.CustomizationActivity;
import sk.talberel.videoandmusic.ui.activities.FileTransferActivity;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.ui.activities.SecurityActivity;
import sk.talberel.videoandmusic.ui.activities.SettingsActivity;
import sk.talberel.videoandmusic.ui.activities.SplashActivity;

/** Job 14: every drawer row reaches its target; the PIN lock set and removed from the drawer. */
@RunWith(RobolectricTestRunner.class)
// A phone tall enough for every drawer row to be laid out at once.
@Config(qualifiers = "w360dp-h800dp", shadows = DeviceEqualizer.class)
public class DrawerRowsTest {

    /**
     * Enters a PIN on the keypad: each character c presses keys[c - '0'], so '0' hits zeroButton
     * and '7' digitButton7; a non-digit would index outside the array. Continue is pressed after
     * the last digit.
     */
    private static void type(SecurityActivity screen, String pin) {
        PasswordScreenBinding b = screen.binding;
        DigitButtonBinding[] keys = {b.zeroButton, b.digitButton1, b.digitButton2, b.digitButton3, b.digitButton4,
                b.digitButton5, b.digitButton6, b.digitButton7, b.digitButton8, b.digitButton9};
        for (char c : pin.toCharArray()) {
            keys[c - '0'].button.performClick();
            AppDriver.idle(20);
        }
        b.continueButton.performClick();
        AppDriver.idle(100);
    }

    /** Taps the PIN row; the PIN screen opens for a result in the given mode. */
    private static SecurityActivity pinScreen(FlavorMainActivity main, int mode) {
        DrawerSteps.tapRow(main, R.string.drawer_security);
        // The PIN screen is started for a result, so its intent comes from the for-result list;
        // nextStarted then takes the same start off the plain list so later reads see only newer
        // starts.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull(request);
        DrawerSteps.nextStarted();
        assertEquals(SecurityActivity.class.getName(), request.intent.getComponent().getClassName());
        // getIntExtra falls back to -1, so a missing mode extra fails here rather than matching
        // mode 0.
        assertEquals(mode, request.intent.getIntExtra("mode", -1));
        // The screen is built by hand from the recorded intent, since Robolectric records starts
        // but does not launch them.
        return Robolectric.buildActivity(SecurityActivity.class, request.intent).setup().get();
    }

    /**
     * The first 1234 only records the PIN and leaves the screen open; the second, matching it,
     * finishes the screen with RESULT_OK.
     */
    @Test
    public void pinSetAndRemovedThroughTheDrawer() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);

        // No PIN yet: the row sets one (mode 0), entered twice.
        SecurityActivity set = pinScreen(main, 0);
        type(set, "1234");
        assertFalse(set.isFinishing());
        type(set, "1234");
        assertTrue(set.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());

        // The next start asks for the PIN (mode 2), and the PIN opens the main screen.
        Activity locked = driver.start(SplashActivity.class);
        // With a PIN stored, the splash screen leads to SecurityActivity in mode 2 instead of the
        // main screen.
        assertTrue(locked instanceof SecurityActivity);
        assertEquals(2, locked.getIntent().getIntExtra("mode", -1));
        type((SecurityActivity) locked, "1234");
        // The right PIN lets the lock screen pass on to the main screen, which follow() returns.
        Activity unlocked = driver.follow();
        assertTrue(unlocked instanceof FlavorMainActivity);

        // With a PIN set the row removes it (mode 3), after a wrong and then the right PIN.
        SecurityActivity remove = pinScreen((FlavorMainActivity) unlocked, 3);
        type(remove, "9999");
        assertFalse(remove.isFinishing());
        // A wrong PIN keeps the screen open and puts the password_incorrect text into
        // passwordSettings.error.
        assertEquals(main.getString(R.string.password_incorrect), remove.passwordSettings.error.get());
        // Clears what was typed, so the next four digits are not added after 9999.
        remove.passwordSettings.password.set("");
        type(remove, "1234");
        assertTrue(remove.isFinishing());

        // The next start goes straight to the main screen.
        assertTrue(driver.start(SplashActivity.class) instanceof FlavorMainActivity);
    }

    /**
     * Taps a row and returns what it started, failing with the row's title if it started nothing.
     */
    private static Intent startedBy(FlavorMainActivity main, int row) {
        DrawerSteps.tapRow(main, row);
        Intent started = DrawerSteps.nextStarted();
        assertNotNull("row " + main.getString(row) + " started nothing", started);
        return started;
    }

    @Test
    public void everyRowReachesItsTarget() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        // The drawer must hold exactly these eleven rows in this order; rowTitles takes the first
        // text of each laid-out row.
        assertEquals(Arrays.asList(main.getString(R.string.app_language), main.getString(R.string.customization),
                main.getString(R.string.drawer_security), main.getString(R.string.drawer_network_stream),
                main.getString(R.string.drawer_file_transfer), main.getString(R.string.drawer_equalizer),
                main.getString(R.string.drawer_remove_ads),
                main.getString(R.string.help), main.getString(R.string.drawer_invite), main.getString(R.string.drawer_rate),
                main.getString(R.string.drawer_more_apps)), DrawerSteps.rowTitles(main));

        // 0: the language dialog.
        DrawerSteps.tapRow(main, R.string.app_language);
        Dialog language = ShadowDialog.getLatestDialog();
        assertTrue(language.isShowing());
        // The language dialog lists one entry per element of R.array.app_languages.
        assertEquals(main.getResources().getStringArray(R.array.app_languages).length,
                ((AlertDialog) language).getListView().getAdapter().getCount());
        // Dismissed before the next row is tapped.
        language.dismiss();

        // 1: customization.
        assertEquals(CustomizationActivity.class.getName(), startedBy(main, R.string.customization).getComponent().getClassName());

        // 2: the PIN screen, for a result.
        DrawerSteps.tapRow(main, R.string.drawer_security);
        // Read from the for-result list, then taken off the plain list by nextStarted, so the next
        // startedBy sees the file transfer start and not this one.
        assertEquals(SecurityActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        DrawerSteps.nextStarted();

        // 3: the network stream dialog with its address field.
        DrawerSteps.tapRow(main, R.string.drawer_network_stream);
        Dialog stream = ShadowDialog.getLatestDialog();
        assertTrue(stream.isShowing());
        assertNotNull(stream.findViewById(R.id.edit_text));
        assertTrue(stream.findViewById(R.id.edit_text) instanceof EditText);
        stream.dismiss();

        // 5: file transfer.
        assertEquals(FileTransferActivity.class.getName(), startedBy(main, R.string.drawer_file_transfer).getComponent().getClassName());

        // 6: the equalizer dialog.
        DrawerSteps.tapRow(main, R.string.drawer_equalizer);
        // shown returns null unless a resumed EqualizerDialog is among the fragments.
        EqualizerDialog equalizer = EqualizerTest.shown(main);
        assertNotNull(equalizer);
        equalizer.dismiss();
        // Lets the dismissal's fragment transaction finish before the next tap.
        AppDriver.idle(100);

        // 8: the remove-ads dialog.
        DrawerSteps.tapRow(main, R.string.drawer_remove_ads);
        // The remove-ads dialog is a fragment added under the tag dialog_remove_ads.
        Fragment removeAds = main.getSupportFragmentManager().findFragmentByTag("dialog_remove_ads");
        assertTrue(removeAds instanceof RemoveAdsDialog);
        ((RemoveAdsDialog) removeAds).dismiss();
        AppDriver.idle(100);

        // 9: help.
        assertEquals(SettingsActivity.class.getName(), startedBy(main, R.string.help).getComponent().getClassName());

        // 10: invite, a plain-text send in a chooser titled invite_title.
        Intent chooser = startedBy(main, R.string.drawer_invite);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(main.getString(R.string.invite_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(main.getString(R.string.invite_desc), send.getStringExtra(Intent.EXTRA_TEXT));

        // 11 and 12: the store, when there is one.
        Intent rate = startedBy(main, R.string.drawer_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The rate link is the market details form with the app's own package name.
        assertEquals(Uri.parse("market://details?id=" + main.getPackageName()), rate.getData());
        Intent more = startedBy(main, R.string.drawer_more_apps);
        assertEquals(Uri.parse("market://dev?id=DEVELOPER_ID"), more.getData());
        // Every start caused above was consumed by a check, so nothing is left on the list.
        assertNull(DrawerSteps.nextStarted());
    }

    @Test
    public void rateAndMoreAppsOpenTheWebStoreWithoutAStoreApp() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        // No store app, only a browser: the market links can't start, the web addresses can.
        shadowOf(driver.app).checkActivities(true);
        android.content.ComponentName browser = new android.content.ComponentName("com.example.browser", "com.example.browser.Main");
        shadowOf(driver.app.getPackageManager()).addActivityIfNotPresent(browser);
        android.content.IntentFilter web = new android.content.IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(driver.app.getPackageManager()).addIntentFilterForActivity(browser, web);

        // Rate then opens the play_store_url string resource.
        assertEquals(Uri.parse(main.getString(R.string.play_store_url)), startedBy(main, R.string.drawer_rate).getData());
        // More apps then opens the https form of the developer page.
        assertEquals(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"),
                startedBy(main, R.string.drawer_more_apps).getData());
    }

}
