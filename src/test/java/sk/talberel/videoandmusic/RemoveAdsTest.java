/*
 * Robolectric tests for removing ads: each test opens the remove-ads dialog from the main screen's
 * drawer and checks what follows. The buy button reaches billing, but nothing is owned afterwards.
 * The watch-ad button shows an error when no ad loads. When an ad loads, the reward stores an
 * expiry time one day ahead under "ads_removed_until" in AppPrefs.prefs, and ads stay hidden until
 * that time passes. A broadcast to AlarmReceiver with type 1 posts the expiry notification.
 * MobileAds.fill is a static switch shared by every test, so the @After hook turns it off again.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callbacks2.AppPrefs;
import app.dialogs.RemoveAdsDialog;
import sk.talberel.videoandmusic.ui.activities.FlavorMainActivity;
import sk.talberel.videoandmusic.utils.AlarmReceiver;

/** Job 13: remove ads from the drawer, by purchase (unpaid here) or by a rewarded ad; expiry. */
@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * MobileAds.fill is static and outlives a test, so a test that turned it on would otherwise
     * give the no-ad test an ad.
     */
    @After
    public void noFill() {
        MobileAds.fill = false;
    }

    /**
     * Fails the test at once if the dialog tagged "dialog_remove_ads" is missing or not showing,
     * so callers can use binding without null checks.
     */
    private static RemoveAdsDialog openDialog(FlavorMainActivity main) {
        DrawerSteps.tapRow(main, R.string.drawer_remove_ads);
        RemoveAdsDialog dialog = (RemoveAdsDialog) main.getSupportFragmentManager().findFragmentByTag("dialog_remove_ads");
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        return dialog;
    }

    /**
     * The expiry time is read from the app-wide AppPrefs.prefs, not from a preferences object
     * looked up through the activity.
     */
    private static SharedPreferences prefs(FlavorMainActivity main) {
        return AppPrefs.prefs;
    }

    @Test
    public void buyReachesBillingWhichAnswersUnpaid() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        FlavorAndroidApp app = (FlavorAndroidApp) driver.app;
        // The dialog is opened only once the billing manager holds removeAdsProduct.
        AppDriver.waitUntil(() -> app.getBillingManager().removeAdsProduct != null);

        RemoveAdsDialog dialog = openDialog(main);
        dialog.binding.buttonBuy.performClick();
        // Gives the billing answer time to arrive before the outcome is checked.
        AppDriver.idle(500);

        // The flow was launched even though the store then refused; the assertions below show that
        // the refusal left nothing behind.
        assertTrue(main.isBillingFlowLaunching);
        // The store refused: no purchase screen, nothing owned, ads stay on.
        assertNull(DrawerSteps.nextStarted());
        assertTrue(app.purchases.isEmpty());
        assertFalse(App.Helpers.INSTANCE.adsRemoved());
        assertTrue(DrawerSteps.rowTitles(main).contains(main.getString(R.string.drawer_remove_ads)));
    }

    @Test
    public void watchAdWithNoAdShowsErrorAndRestoresButton() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        RemoveAdsDialog dialog = openDialog(main);
        // The error line stays hidden until a load has failed.
        assertEquals(View.GONE, dialog.binding.error.getVisibility());

        dialog.binding.buttonWatchAd.performClick();
        // The loading label is set at once on click, before any idling, so it can be checked here.
        assertEquals(main.getString(R.string.loading_ad), dialog.binding.buttonWatchAd.getText().toString());
        AppDriver.idle(300);

        // After the failed load, the label returns to the watch-ad text and the loading flag is
        // cleared. Because 0L is also the read default, the final check passes only if no positive
        // expiry was stored.
        assertEquals(main.getString(R.string.remove_ads_24), dialog.binding.buttonWatchAd.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.error.getVisibility());
        assertEquals(main.getString(R.string.remove_ads_no_ad), dialog.binding.error.getText().toString());
        assertFalse(main.isRewardedAdLoading);
        assertFalse(App.Helpers.INSTANCE.adsRemoved());
        assertEquals(0L, prefs(main).getLong("ads_removed_until", 0L));
    }

    @Test
    public void rewardRemovesAdsForADayThenTheyReturn() {
        AppDriver driver = new AppDriver();
        FlavorMainActivity main = DrawerSteps.startMain(driver);
        RemoveAdsDialog dialog = openDialog(main);
        // Turned on after the dialog is open, so only the click below finds an ad.
        MobileAds.fill = true;

        // The click is bracketed by clock readings, and the stored expiry must be click time plus
        // 86_400_000 ms (24·60·60·1000, one day). For example, before = 1_000 and after = 1_300
        // allow until to be anywhere from 86_401_000 to 86_401_300.
        long before = System.currentTimeMillis();
        dialog.binding.buttonWatchAd.performClick();
        AppDriver.idle(500);
        long after = System.currentTimeMillis();

        long until = prefs(main).getLong("ads_removed_until", 0L);
        assertTrue(until >= before + 86_400_000L && until <= after + 86_400_000L);
        assertTrue(App.Helpers.INSTANCE.adsRemoved());
        // After the reward the dialog is gone, the drawer has lost its row, and the activity no
        // longer holds the rewarded ad.
        assertNull(main.removeAdsDialog());
        assertFalse(DrawerSteps.rowTitles(main).contains(main.getString(R.string.drawer_remove_ads)));
        assertNull(main.rewardedAd);
        // Screens show no banner.
        assertEquals(0, bannersOnCustomization(main));

        // Lists get no ad rows while ads are removed, even with an ad at hand.
        App app = App.instance;
        // An ad is made available, yet insertAds returns the two items unchanged while ads are
        // removed.
        app.nativeAdsLive.setValue(Collections.singletonList(ad()));
        List<Object> videos = Arrays.asList("a", "b");
        assertEquals(videos, app.insertAds(Arrays.asList("a", "b")));

        // A day later (the stored time is past) ads are back: lists and the drawer row.
        prefs(main).edit().putLong("ads_removed_until", System.currentTimeMillis() - 1).commit();
        assertFalse(App.Helpers.INSTANCE.adsRemoved());
        app.nativeAdsLive.setValue(Collections.singletonList(ad()));
        // With ads back and one ad available, the two items become three, so one ad row was
        // inserted.
        assertEquals(3, app.insertAds(Arrays.asList("a", "b")).size());
        // A newly started main screen builds its drawer from the current state, and the remove-ads
        // row is back.
        FlavorMainActivity restarted = DrawerSteps.startMain(new AppDriver(), false);
        assertTrue(DrawerSteps.rowTitles(restarted).contains(main.getString(R.string.drawer_remove_ads)));
        assertEquals(1, bannersOnCustomization(restarted));
    }

    @Test
    public void expiryAlarmPostsTheNotification() {
        FlavorMainActivity main = DrawerSteps.startMain(new AppDriver());
        // Type 1 is the expiry alarm; the type-2 broadcast further down must post nothing.
        Intent alarm = new Intent(main, AlarmReceiver.class).putExtra("type", 1);
        main.sendBroadcast(alarm);
        AppDriver.idle(200);

        NotificationManager manager = main.getSystemService(NotificationManager.class);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(main.getString(R.string.remove_ads_expired), shadowOf(notification).getContentTitle().toString());
        assertEquals(main.getString(R.string.remove_ads_expired_message), shadowOf(notification).getContentText().toString());
        // The notification's tap intent targets the main screen.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(FlavorMainActivity.class.getName(), open.getComponent().getClassName());

        // Other types do nothing.
        main.sendBroadcast(new Intent(main, AlarmReceiver.class).putExtra("type", 2));
        AppDriver.idle(200);
        // Still one notification: the type-2 broadcast added none.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }

    /** Opens the customization screen from the drawer and counts the banners it shows. */
    private static int bannersOnCustomization(FlavorMainActivity main) {
        DrawerSteps.tapRow(main, R.string.customization);
        Intent started = DrawerSteps.nextStarted();
        // The customization screen is built from the very intent that the drawer tap started.
        android.app.Activity screen = org.robolectric.Robolectric.buildActivity(
                sk.talberel.videoandmusic.ui.activities.CustomizationActivity.class, started).setup().get();
        android.view.ViewGroup banners = screen.findViewById(R.id.ad_view_container);
        // The count is read whether or not the wait succeeded, so a screen without banners yields
        // 0.
        AppDriver.waitUntil(() -> banners.getChildCount() > 0);
        return banners.getChildCount();
    }

    /**
     * An anonymous NativeAd with headline "ad", empty texts, no icon and a no-op destroy, used as
     * the single entry of nativeAdsLive.
     */
    private static NativeAd ad() {
        return new NativeAd() {
            public String getHeadline() { return "ad"; }
            public String getBody() { return ""; }
            public String getCallToAction() { return ""; }
            public String getAdvertiser() { return ""; }
            public Image getIcon() { return null; }
            public void destroy() { }
        };
    }
}
