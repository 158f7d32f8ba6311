// Stand-in for the billing SDK (Google Play Billing): details of a product in the older form.
package com.android.billingclient.api;

public final class SkuDetails {
}
