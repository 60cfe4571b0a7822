package unnamed;

/**
 * A card payment as the payment client sends it: the store platform that takes the payment, the
 * card details, and the country and region of the buyer.
 */
public final class PurchaseOrder {
    public final StorePlatform platform;
    public RequestInfo info;
    public String countryCode;
    public String regionCode;

    public PurchaseOrder(StorePlatform platform) {
        this.platform = platform;
    }
}
