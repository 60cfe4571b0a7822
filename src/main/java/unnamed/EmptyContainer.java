package unnamed;

/**
 * A RunOnceTask with argument 0 and no behaviour of its own.
 */
public final class EmptyContainer extends RunOnceTask {
  public EmptyContainer() {
    super(0);
  }

  /**
   * A search polls finished, which reset or setLevel has already set by the time this runs, so
   * stopping needs nothing more.
   */
  @Override
  public final void run() {
  }
}
