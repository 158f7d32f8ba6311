// Stand-in for the billing SDK (Google Play Billing): a product details query.
package playbilling;

import java.util.List;

/**
 * Accepts any list unchecked; Play Billing rejects empty or mixed-type lists.
 */
public final class ProductQuery {
    public final List<Product> products;

    public ProductQuery(Builder builder) {
        this.products = builder.products;
    }

    public static final class Builder {
        public List<Product> products;
    }

    public static final class Product {
        public final String productId;
        public final String productType;

        public Product(Builder builder) {
            this.productId = builder.productId;
            this.productType = builder.productType;
        }

        public static final class Builder {
            public String productId;
            public String productType;
        }
    }
}
