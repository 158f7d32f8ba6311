// Stand-in for the billing SDK (Google Play Billing): a product as the store describes it.
package r2;

import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public final JSONObject b;
    public final String c;
    public final String d;
    /** The SKU details token. */
    public final String f = "";
    /** The serialized document id. */
    public final String g = "";
    private final OfferDetails offer;

    public f_2(String productId, String productType) {
        this.c = productId;
        this.d = productType;
        this.offer = new OfferDetails("offer-" + productId);
        JSONObject json = new JSONObject();
        try {
            // The package name is fixed, not taken from a store reply.
            json.put("productId", productId).put("type", productType).put("packageName", "sk.talberel.videoandmusic");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.b = json;
    }

    /** The one-time purchase offer. */
    public OfferDetails a() {
        return offer;
    }

    public static final class OfferDetails {
        public final String a;

        OfferDetails(String offerToken) {
            this.a = offerToken;
        }
    }
}
