package unnamed;

/**
 * Progress carrying one mutable result.
 */
public final class ValueWrapper extends Progress {
  public Object value;
  /** As storage metrics (ValueWrapperEncoder): the cache's current and maximum size in bytes. */
  public long currentCacheSizeBytes, maxCacheSizeBytes;
}
