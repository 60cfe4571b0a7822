/*
 * get returns InputHandler.KEY whatever style the provider was built with.
 */
package unnamed;

public final class FixedStyleProvider implements ActionSupplier {
  public final IntOption style;

  public FixedStyleProvider(IntOption n) {
    this.style = n;
  }

  @Override
  public final ModeDispatcher2 get() {
    return InputHandler.KEY;
  }
}
