package unnamed;

/**
 * Pairs a purchase's sku, as key, with its orderId.
 */
public final class KeyValuePair {
  public final String key;
  public final String value;

  public KeyValuePair(PurchaseRecord record) {
    this.key = record.sku;
    this.value = record.orderId;
  }
}
