package unnamed;

// Purchase has a key (exchange and exchange code).
public final class Purchase2 implements Identifiable {
    public final StorePlatform exchange;

    public final String exchangeCode;

    public String token;

    public String state;

    public String description;
    public String title;

    public String orderId;
    public static final TagSerializer SERIALIZER = new TagSerializer((byte) 0);

    public DateTime startTime;
    public TimeStamp startStamp;

    public DateTime endTime;

    public String currency;
    public String receipt;
    public String signature;

    public TimeStamp endStamp;
    public String sku;
    public String comment;
    public String startLabel, startDetail, startNote;
    public String endLabel, endDetail, endNote;
    /** The store's product id of the bought item, and the price, country and details the store reported (null when unknown). */
    public String productId;
    public String price;
    public String country;
    public String details;
    /**
     * The purchase's pending mark, which DiscoveryCallbackAdapter checks before it passes a purchase
     * on. No value shown and nothing sets it: null, so a purchase is not passed on (grants nothing).
     */
    public Object pending;

    public Purchase2(StorePlatform exchange, String exchangeCode) {
        // Both key parts must be non-null, otherwise the message is logged and a
        // NullPointerException follows.
        if (exchange != null && exchangeCode != null) {
            this.exchange = exchange;
            this.exchangeCode = exchangeCode;
        } else {
            Log3.throwMessage("Purchase: exchange and exchangeCode cannot be null.");
            throw new NullPointerException();
        }
    }

    public boolean equals(Object other) {
        if (other != null && other instanceof Purchase2) {
            Purchase2 purchase = (Purchase2) other;
            boolean same;
            if (this.exchange.equals(purchase.exchange) && this.exchangeCode.equals(purchase.exchangeCode)) {
                same = true;
            } else {
                same = false;
            }

            return same;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int hash = this.exchange.hashCode();
        // XOR of the two key hashes, matching equals on the same two fields.
        return hash ^ this.exchangeCode.hashCode();
    }

    public ComparableValueBox id() {
        KeyValuePair key = new KeyValuePair(this.exchange, this.exchangeCode);
        return new ComparableWrapper4(key);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        StorePlatform exchange = this.exchange;
        String code = exchange.code;
        // Renders as exchange code, a slash, then exchangeCode.
        return TextUtil.each(builder, code, "/", this.exchangeCode);
    }
}
