/*
 * Returns the shared FixedLayout.FIXED dispatcher on every call and creates nothing.
 */
package unnamed;

public final class DefaultStyleSource implements ActionSupplier {
  @Override
  public final ModeDispatcher2 get() {
    return FixedLayout.FIXED;
  }
}
