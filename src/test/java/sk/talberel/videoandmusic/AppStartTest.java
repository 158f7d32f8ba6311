/*
 * Checks on Robolectric how purchases decide whether the app shows ads: with no purchases, ads
 * stay on and a banner gets attached; purchases fed through the billing manager or updatePurchases
 * turn ads off only in the case the test calls owned. The app's billing work finishes after posted
 * tasks, so both tests poll the main looper through waitUntil before asserting.
 */
package sk.talberel.videoandmusic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Each try runs the queued main-looper tasks and sleeps 25 ms, for up to 200 tries. If the
     * condition still fails after that, the test fails with "timed out".
     */
    static void waitUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void unpaidStoreLeavesAdsOn() throws Exception {
        FlavorAndroidApp app = (FlavorAndroidApp) RuntimeEnvironment.getApplication();
        // Asserting before both values are set would read a state the setup has not reached yet.
        waitUntil(() -> app.getAdsRemovedLive().getValue() != null && app.getBillingManager().removeAdsProduct != null);

        assertTrue(app.purchases.isEmpty());
        assertFalse(App.Helpers.INSTANCE.adsRemoved());
        assertEquals("remove_ads", app.getBillingManager().removeAdsProduct.productId);

        FrameLayout container = new FrameLayout(app);
        app.attachBanner(container, (WindowManager) app.getSystemService(WindowManager.class));
        // Ads are still on, so attaching should add exactly one banner view to the empty
        // container.
        waitUntil(() -> container.getChildCount() == 1);
    }

    @Test
    public void onlyVerifiedOwnedRemoveAdsPurchaseRemovesAds() throws Exception {
        FlavorAndroidApp app = (FlavorAndroidApp) RuntimeEnvironment.getApplication();
        String owned = "{\"productIds\":[\"remove_ads\"],\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}";
        String pending = "{\"productIds\":[\"remove_ads\"],\"purchaseState\":4,\"purchaseToken\":\"t2\",\"acknowledged\":true}";

        // A purchase whose signature does not verify is dropped.
        app.getBillingManager().handlePurchases(Collections.singletonList(new Purchase(owned, "AAAA")));
        assertFalse(App.adsRemoved);

        app.updatePurchases(Collections.singletonList(new Purchase(pending, "")));
        // Of the two purchases sent through updatePurchases, only the one with purchaseState 0
        // sets the flag.
        assertFalse(App.adsRemoved);

        app.updatePurchases(Collections.singletonList(new Purchase(owned, "")));
        assertTrue(App.adsRemoved);
        // The helper's check must agree with the static flag.
        assertTrue(App.Helpers.INSTANCE.adsRemoved());
    }
}
