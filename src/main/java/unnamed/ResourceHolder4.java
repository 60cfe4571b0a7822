package unnamed;

/** Holder class for a resource. */
public final class ResourceHolder4 {

  /** Source for the resource. */
  public final ValueWrapper source;

  /** Construct the holder for resource data.
   * @param ric Resource to hold. */
  public ResourceHolder4(final ValueWrapper ric) {
    // The reference is stored as given.
    source = ric;
  }
}
