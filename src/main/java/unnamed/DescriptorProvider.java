/*
 * Returns the fixed EmptyLayout2.KEY dispatcher on every get call.
 */
package unnamed;

public final class DescriptorProvider implements ActionSupplier {
    @Override
    public ModeDispatcher2 get() {
        return EmptyLayout2.KEY;
    }
}
