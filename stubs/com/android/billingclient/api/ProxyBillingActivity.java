// Stand-in for the billing SDK (Google Play Billing): the screen that shows the store's purchase dialog. The
// stand-in's store never hands out a buy intent, so it just closes.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public final class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
