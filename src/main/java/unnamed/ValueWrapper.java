package unnamed;

/**
 * Progress carrying one mutable result.
 */
public final class ValueWrapper extends Progress {
  public Object value;
}
