package unnamed;

/**
 * Pairs a purchase's sku, as key, with its orderId.
 */
public final class KeyValuePair extends Pair implements Comparable {
  public final Object key;
  public final Object value;

  public KeyValuePair(PurchaseRecord record) {
    super(record.sku, record.orderId);
    this.key = record.sku;
    this.value = record.orderId;
  }

  /** A key and value pair, also read as first and second; equal pairs have equal parts. */
  public KeyValuePair(Object key, Object value) {
    super(key, value);
    this.key = key;
    this.value = value;
  }

  /** Orders by key, then by value, as SortablePair does. */
  @Override
  public final int compareTo(Object other) {
    if (!(other instanceof Pair)) {
      return -1;
    }
    Pair that = (Pair) other;
    return new SortablePair(this.first, this.second).compareTo(new SortablePair(that.first, that.second));
  }
}
