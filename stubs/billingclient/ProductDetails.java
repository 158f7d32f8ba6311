// Stand-in for the billing SDK (Google Play Billing): a product's details.
package billingclient;

public class ProductDetails extends r2.f_2 {
    public final String productId;
    public final String productType;

    public ProductDetails(String productId, String productType) {
        super(productId, productType);
        this.productId = productId;
        this.productType = productType;
    }
}
