package unnamed;

/**
 * One product of a product-details query: its product id and product type.
 */
public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(PurchaseRecord record) {
        this.productId = record.sku;
        this.productType = record.orderId;
    }
}
