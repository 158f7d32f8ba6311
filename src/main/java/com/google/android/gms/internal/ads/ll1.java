/*
 * Writes a request id into a Bundle under "request_id": the first constructor string normally, or
 * the second when the Boolean looked up for wr.K5 is true.
 */
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public final class ll1 implements hm1 {
    public final String a;
    public final String b;

    public ll1(String defaultRequestId, String experimentRequestId) {
        this.a = defaultRequestId;
        this.b = experimentRequestId;
    }

    @Override
    public final void d(Object obj) {
        Bundle bundle = (Bundle) obj;
        String requestId = this.a;
        mr flag = wr.K5;
        if (((Boolean) com.google.android.gms.ads.internal.client.r.d.c.a(flag)).booleanValue()) {
            requestId = this.b;
        }
        bundle.putString("request_id", requestId);
    }
}
