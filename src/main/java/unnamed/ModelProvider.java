package unnamed;

public final class ModelProvider implements ValueHolder6 {
  public final Pager owner;

  public ModelProvider(Pager owner) {
    super();
    this.owner = owner;
  }

  /**
   * Reads the owner's current region live each time rather than storing it.
   */
  public final Object getValue() {
    return this.owner.state.region;
  }
}
