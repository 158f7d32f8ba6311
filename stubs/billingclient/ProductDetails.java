// Stand-in for the billing SDK (Google Play Billing): a product's details.
package billingclient;

public class ProductDetails {
    public final String productId;
    public final String productType;

    public ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }
}
