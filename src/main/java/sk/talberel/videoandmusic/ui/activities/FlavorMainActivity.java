/*
 * Starts a purchase of the single remove-ads product and shows or loads a rewarded ad for the
 * activity. launchBillingFlow gets the BillingManager from App.Helpers and checks the billing
 * client twice. It builds product parameters from the cached product details and validates them.
 * It then either picks a result or packs a Bundle and runs a k_2 or l_2 callable on the client
 * with a 5000 ms wait. A successful response starts ProxyBillingActivity; every other outcome that
 * does not return early is posted to the client's handler wrapped in o_2. loadRewardedAd shares
 * the rewardedAd field and the inherited isRewardedAdLoading flag with its load callbacks, so a
 * call made after a load has finished shows the held ad.
 */
package sk.talberel.videoandmusic.ui.activities;

import app.listeners.MainActivity;
import app.listeners.RemoveAdsCallback;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import viewmodels.RewardEarnedListener;

import app.dialogs.RemoveAdsDialog;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.ads.dq;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.jvm.internal.Intrinsics;

import m7.i_2;
import m7.t_2;

import r2.e_2;
import r2.f_2;
import r2.k_2;
import r2.l_2;
import r2.o_2;
import r2.u_2;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.databinding.RemoveAdsBinding;

import billing.BillingManager;

import sk.talberel.videoandmusic.App;
import sk.talberel.videoandmusic.R;

import r2.b_2;
import r2.d_2;

/**
 * Implements the purchase and rewarded-ad hooks declared by MainActivity; the state kept between
 * calls is rewardedAd here plus the inherited isRewardedAdLoading and isBillingFlowLaunching
 * flags.
 */
public final class FlavorMainActivity extends MainActivity {
    public static final int ZERO_VALUE = 0;

    /**
     * Non-null means loadRewardedAd shows this ad instead of requesting another; a failed load
     * sets it back to null and a successful load replaces it.
     */
    public RewardedAd rewardedAd;

    /**
     * Runs entirely on the calling thread, including a blocking wait of up to 5000 ms for the buy
     * response, and reports failures only through the client's handler, never by a return value.
     */
    @Override
    public final void launchBillingFlow() {
        // Raised before any of the checks below, so it is already true when one of the early
        // returns ends the call without a flow.
        isBillingFlowLaunching = true;

        App instance = App.instance;
        BillingManager billingManager = App.Helpers.getInstance().getBillingManager();

        // A null client means the manager's lateinit property was never assigned, so the Kotlin
        // intrinsic throws and the throw null after it is never reached.
        r2.b_2 client = billingManager.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // When e() reports false, f is called with the manager and the method returns at once, so
        // no purchase parameters are built and nothing is posted on this call.
        boolean connected = client.e();
        if (!connected) {
            r2.b_2 reconnectClient = billingManager.billingClient;
            if (reconnectClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
                throw null;
            }
            reconnectClient.f(billingManager);
            return;
        }

        // Only the product cached in removeAdsProduct can be bought here; if it has not been set
        // yet the call ends silently.
        f_2 productDetails = billingManager.removeAdsProduct;
        if (productDetails == null) {
            return;
        }

        // The builder pairs the product details in a with an offer token in b, and the token is
        // copied from productDetails.a() only when that value is non-null.
        d_2.a_2.a_3 builder = new d_2.a_2.a_3();
        builder.a = productDetails;
        if (productDetails.a() != null) {
            productDetails.a().getClass();
            builder.b = productDetails.a().a;
        }

        // Both fields are required: when productDetails.a() returned null, b stays null and the
        // offer token check below throws a NullPointerException.
        if (builder.a == null) {
            throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
        }
        if (builder.b == null) {
            throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
        }
        List asList = dq.h(new d_2.a_2(builder));

        // Copied into an ArrayList so the checks below can index it and so the same list can be
        // handed to t_2.q afterwards.
        ArrayList arrayList = new ArrayList(asList);
        boolean hasProducts = !arrayList.isEmpty();
        if (!hasProducts) {
            throw new IllegalArgumentException("Details of the products must be provided.");
        }

        // Every later entry must share the first entry's product type string d unless it is
        // "play_pass_subs"; with a single entry the loop only checks for null.
        d_2.a_2 firstParams = (d_2.a_2) arrayList.get(0);
        for (int i = 0; i < arrayList.size(); i++) {
            d_2.a_2 params = (d_2.a_2) arrayList.get(i);
            if (params == null) {
                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
            }
            if (i != 0) {
                f_2 details = params.a;
                if (!details.d.equals(firstParams.a.d) && !details.d.equals("play_pass_subs")) {
                    throw new IllegalArgumentException("All products should have same ProductType.");
                }
            }
        }

        // Package names are compared unless either side is "play_pass_subs"; for example a first
        // product in package "p.a" and a second in "p.b" throws here.
        String packageName = firstParams.a.b.optString("packageName");

        for (Object item : arrayList) {
            d_2.a_2 params = (d_2.a_2) item;
            if (!firstParams.a.d.equals("play_pass_subs") &&
                    !params.a.d.equals("play_pass_subs")) {
                String otherPackageName = params.a.b.optString("packageName");

                if (!packageName.equals(otherPackageName)) {
                    throw new IllegalArgumentException("All products must have the same package name.");
                }
            }
        }

        d_2 billingFlowParams = new d_2();

        // True when the first product carries a non-empty packageName, and since b, c, the
        // replacement mode and g are all empty or false, this flag alone decides hasExtraParams
        // below.
        billingFlowParams.a = hasProducts && !((d_2.a_2) arrayList.get(0)).a.b.optString("packageName").isEmpty();
        billingFlowParams.b = null;
        billingFlowParams.c = null;

        boolean isEmpty2 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null);
        boolean isEmpty3 = !TextUtils.isEmpty(null);

        if (!isEmpty2 && isEmpty3) {
            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
        }

        // A null token and mode 0 mean no replacement keys such as prorationMode or
        // oldSkuPurchaseToken are written into the bundle later.
        d_2.b_2 updateParams = new d_2.b_2();
        updateParams.a = null;
        updateParams.b = 0;
        billingFlowParams.d = updateParams;

        // f starts empty, so skuDetailsList below is empty and the bundle is built from the
        // product list in e instead.
        billingFlowParams.f = new ArrayList();
        billingFlowParams.g = false;
        billingFlowParams.e = t_2.q(arrayList);

        r2.b_2 billingClient = billingManager.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        // Readiness is checked again on the same client; if it is not ready now, u_2.j becomes the
        // result and is posted without any launch.
        boolean ready = billingClient.e();
        Handler handler = billingClient.c;

        e_2 result;

        if (!ready) {
            result = u_2.j;
        } else {
            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll(billingFlowParams.f);
            t_2 productParamsList = billingFlowParams.e;
            Iterator it = skuDetailsList.iterator();

            // f was set to an empty list above, so skuDetails is null here and the throw null that
            // follows is not reached.
            SkuDetails skuDetails = (SkuDetails) (it.hasNext() ? it.next() : null);
            Iterator it2 = productParamsList.iterator();

            d_2.a_2 firstProductParams = (d_2.a_2) (it2.hasNext() ? it2.next() : null);
            if (skuDetails != null) {
                throw null;
            }

            f_2 firstDetails = firstProductParams.a;
            String productId = firstDetails.c;
            String productType = firstDetails.d;

            // Worked case: b and c null, mode 0 and g false reduce this to the value of a, so a
            // product with a package name makes it true and then requires j to be true.
            boolean hasExtraParams = !(billingFlowParams.b == null && billingFlowParams.c == null
                    && billingFlowParams.d.b == 0 && !billingFlowParams.a && !billingFlowParams.g);

            // Each capability flag on the client gates one kind of request: type "subs" needs h,
            // extra params need j, more than one sku detail needs n, and a non-empty product list
            // needs o; the first failing gate picks its u_2 result, which is posted at the end.
            if (!productType.equals("subs") || billingClient.h) {
                if (!hasExtraParams || billingClient.j) {
                    // skuDetailsList is empty on this path, so this gate always passes.
                    if (skuDetailsList.size() <= 1 || billingClient.n) {
                        if (!productParamsList.isEmpty() && !billingClient.o) {
                            i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                            result = u_2.o;
                        } else {
                            // Every path that does not return leaves the block with a result to post
                            launch:
                            {
                                Callable callable;
                                // With j true the full bundle is built and sent through k_2;
                                // otherwise l_2 receives only the product id and type, and none of
                                // the bundle keys are sent.
                                if (billingClient.j) {
                                    boolean pendingSupported = billingClient.k;
                                    boolean pendingEnabled = billingClient.p;
                                    boolean alternativeBilling = billingClient.q;
                                    int level = i_2.a;
                                    // The bundle always carries playBillingLibraryVersion from
                                    // client field b; every other key is added only when its
                                    // source value is set.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("playBillingLibraryVersion", billingClient.b);
                                    int prorationMode = billingFlowParams.d.b;
                                    if (prorationMode != 0) {
                                        bundle.putInt("prorationMode", prorationMode);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                                        bundle.putString("accountId", billingFlowParams.b);
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.c)) {
                                        bundle.putString("obfuscatedProfileId", billingFlowParams.c);
                                    }
                                    if (billingFlowParams.g) {
                                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                                    }
                                    if (!TextUtils.isEmpty(billingFlowParams.d.a)) {
                                        bundle.putString("oldSkuPurchaseToken", billingFlowParams.d.a);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("oldSkuPurchaseId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("originalExternalTransactionId", null);
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("paymentsPurchaseParams", null);
                                    }
                                    // The enablePendingPurchases key is added only when both k and
                                    // p are true.
                                    if (pendingSupported && pendingEnabled) {
                                        bundle.putBoolean("enablePendingPurchases", true);
                                    }
                                    if (alternativeBilling) {
                                        bundle.putBoolean("enableAlternativeBilling", true);
                                    }
                                    if (!skuDetailsList.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        new ArrayList<>();
                                        Iterator it3 = skuDetailsList.iterator();
                                        if (it3.hasNext()) {
                                            ((SkuDetails) it3.next()).getClass();
                                            throw null;
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (skuDetailsList.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                                            if (1 < skuDetailsList.size()) {
                                                ((SkuDetails) skuDetailsList.get(1)).getClass();
                                                throw null;
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        // For each product the offer token is always added, the f
                                        // token and the serialized id g only when non-empty, and
                                        // index 0 is skipped for the additional lists because it
                                        // travels as productId; for example two products give two
                                        // offer tokens but one additionalSkus entry, and one
                                        // product leaves additionalSkus empty so it is not
                                        // written.
                                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();

                                        for (int i5 = 0; i5 < productParamsList.size(); i5++) {
                                            d_2.a_2 productParams = (d_2.a_2) productParamsList.get(i5);
                                            f_2 details = productParams.a;
                                            if (!details.f.isEmpty()) {
                                                skuDetailsTokens.add(details.f);
                                            }

                                            offerIdTokens.add(productParams.b);
                                            String serializedDocId = details.g;
                                            if (!TextUtils.isEmpty(serializedDocId)) {
                                                serializedDocIds.add(serializedDocId);
                                            }
                                            if (i5 > 0) {
                                                additionalSkus.add(((d_2.a_2) productParamsList.get(i5)).a.c);
                                                additionalSkuTypes.add(((d_2.a_2) productParamsList.get(i5)).a.d);
                                            }
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }

                                    // The offer token list is always present on this path because
                                    // skuDetailsList is empty, so a client with l false gets u_2.n
                                    // and the launch is skipped.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClient.l) {
                                        result = u_2.n;
                                        break launch;
                                    }
                                    if (skuDetails != null) {
                                        throw null;
                                    }
                                    f_2 launchDetails = firstProductParams.a;
                                    boolean hasPackageName;
                                    // Records the product's package name as skuPackageName, and
                                    // hasPackageName feeds into the API version chosen below.
                                    if (!TextUtils.isEmpty(launchDetails.b.optString("packageName"))) {
                                        bundle.putString("skuPackageName", launchDetails.b.optString("packageName"));
                                        hasPackageName = true;
                                    } else {
                                        hasPackageName = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }

                                    // The proxy package comes from this activity's own launch
                                    // intent; its version name is looked up through the client's
                                    // field e, and a package that is not installed is recorded as
                                    // "package not found" instead of failing.
                                    Intent activityIntent = getIntent();
                                    if (activityIntent == null) {
                                        i_2.f("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(activityIntent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPkg = activityIntent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPkg);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    billingClient.e.getPackageManager().getPackageInfo(proxyPkg, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException unused) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }

                                    // The first matching rule wins: o with products gives 17,
                                    // otherwise m with a package name gives 15, otherwise k gives
                                    // 9, else 6; for example o false, m true and a package name
                                    // present gives 15.
                                    int apiVersion = billingClient.o && !productParamsList.isEmpty() ? 17 : billingClient.m && hasPackageName ? 15 : billingClient.k ? 9 : 6;
                                    callable = new k_2(billingClient, apiVersion, productId, productType, billingFlowParams, bundle);
                                } else {
                                    callable = new l_2(billingClient, productId, productType);
                                }

                                // Hands the callable to the client together with a 5000 ms limit
                                // and the handler, and the returned Future is awaited just below.
                                Future future = billingClient.i(callable, 5000L, null, handler);

                                try {
                                    // Blocks the calling thread for up to 5000 ms; a timeout or
                                    // cancellation is caught below and mapped to u_2.k.
                                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = i_2.a(response, "BillingClient");
                                    String debugMessage = i_2.d(response, "BillingClient");

                                    // A non-zero code is turned into an e_2 holding that code and
                                    // the debug message and posted directly, so the generic post
                                    // at the end is skipped.
                                    if (responseCode != 0) {
                                        i_2.f("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        e_2 errorResult = new e_2();
                                        errorResult.a = responseCode;
                                        errorResult.b = debugMessage;
                                        // Thread.interrupted also clears the interrupt flag; an
                                        // interrupted thread returns without posting anything.
                                        if (Thread.interrupted()) {
                                            return;
                                        }
                                        handler.post(new o_2(billingClient, 0, errorResult));
                                        return;
                                    }
                                    // Code 0 means the response holds a PendingIntent under
                                    // BUY_INTENT, which is forwarded to ProxyBillingActivity; on
                                    // this success path nothing is posted to the handler.
                                    Intent buyIntent = new Intent(this, ProxyBillingActivity.class);
                                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                                    startActivity(buyIntent);
                                } catch (TimeoutException | CancellationException e2) {
                                    i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e2);
                                    result = u_2.k;
                                    break launch;
                                } catch (Exception e3) {
                                    i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e3);
                                    result = u_2.j;
                                    break launch;
                                }
                                e_2 success = u_2.a;
                                return;
                            }
                        }
                    } else {
                        i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                        result = u_2.m;
                    }
                } else {
                    i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                    result = u_2.f;
                }
            } else {
                i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                result = u_2.l;
            }
        }

        // Shared exit for every failure result; as above, an interrupted thread posts nothing and
        // loses its interrupt flag.
        if (Thread.interrupted()) {
            return;
        }

        // Delivers the chosen result to the client's handler wrapped in o_2, with 0 as the second
        // argument.
        handler.post(new o_2(billingClient, 0, result));
    }

    /**
     * Shows the held ad when there is one, otherwise starts a load unless one is already running;
     * a load that finishes while the dialog is closed only stores the ad.
     */
    @Override
    public final void loadRewardedAd() {
        // A held ad is shown with a RemoveAdsCallback for its full-screen events and a
        // RewardEarnedListener for the reward, and no new load is started.
        if (rewardedAd != null) {
            if (rewardedAd != null) {
                RemoveAdsCallback callback = new RemoveAdsCallback(this);
                rewardedAd.setFullScreenContentCallback(callback);
                RewardEarnedListener rewardListener = new RewardEarnedListener();
                rewardedAd.show(this, rewardListener);
            }
            return;
        }
        // Prevents overlapping loads; both callbacks clear the flag, so a later call can retry
        // after a failure.
        if (isRewardedAdLoading) return;

        isRewardedAdLoading = true;
        // A default request with no extra targeting is built and used for the load.
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = new AdRequest(builder);

        // onAdFailedToLoad() receives the load failure and onAdLoaded() the loaded ad.
        RewardedAd.load(this, getString(R.string.rewarded_ad_unit_id), adRequest, new AdLoadCallback() {
            @Override
            public final void onAdFailedToLoad(LoadAdError error) {
                // Clearing the ad and the flag lets the next call start a fresh load instead of
                // showing a stale ad.
                rewardedAd = null;
                isRewardedAdLoading = false;
                RemoveAdsDialog dialog = removeAdsDialog();
                // With the dialog open, its watch-ad button text is reset and the error view is
                // made visible; without it the failure leaves no visible trace.
                if (dialog != null) {
                    RemoveAdsBinding binding = dialog.binding;
                    // The dialog's binding is a lateinit property, so a dialog whose view was
                    // never bound makes the intrinsic throw here.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.buttonWatchAd.setText(R.string.remove_ads_24);
                    RemoveAdsBinding errorBinding = dialog.binding;
                    if (errorBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View errorView = errorBinding.error;
                    Intrinsics.checkNotNullExpressionValue(errorView, "binding.error");
                    errorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onAdLoaded(Object loaded) {
                // The callback receives the ad as Object, and checkNotNullParameter throws if it
                // is null before the field is overwritten.
                RewardedAd loadedAd = (RewardedAd) loaded;
                Intrinsics.checkNotNullParameter(loadedAd, "ad");
                rewardedAd = loadedAd;
                // Clearing the flag before the dialog check means a later loadRewardedAd call
                // shows this ad even if the dialog is closed now.
                isRewardedAdLoading = false;
                // With the dialog open, it is dismissed and the new ad is used at once.
                // Without the dialog, the ad is kept for the next loadRewardedAd call.
                DialogFragment dialog = removeAdsDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    RewardedAd currentAd = rewardedAd;
                    if (currentAd != null) {
                        // FlavorMainActivity.this is needed because plain this here refers to the
                        // anonymous AdLoadCallback, not the activity.
                        RemoveAdsCallback callback = new RemoveAdsCallback(FlavorMainActivity.this);
                        currentAd.setFullScreenContentCallback(callback);
                        RewardEarnedListener rewardListener = new RewardEarnedListener();
                        currentAd.show(FlavorMainActivity.this, rewardListener);
                    }
                }
            }
        });
    }
}
