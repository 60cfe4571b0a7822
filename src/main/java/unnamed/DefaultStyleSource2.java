/*
 * Every get call returns the shared EmptyCanvasListener.DEFAULT_LAYOUT.
 */
package unnamed;

public final class DefaultStyleSource2 implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() { return EmptyCanvasListener.DEFAULT_LAYOUT; }
}
