/*
 * Supplies the shared EmptyLayout.ZERO dispatcher on every get call.
 */
package unnamed;

public final class PassThroughFilter implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return EmptyLayout.ZERO;
    }
}
