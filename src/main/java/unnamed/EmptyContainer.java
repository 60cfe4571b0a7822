package unnamed;

/**
 * A RunOnceTask with argument 0 and no behaviour of its own.
 */
public final class EmptyContainer extends RunOnceTask {
  public EmptyContainer() {
    super(0);
  }
}
