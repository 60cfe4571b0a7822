/*
 * Supplies NullListener.DEFAULT_POOL on every call.
 */
package unnamed;

public final class ResourceSupplier implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return NullListener.DEFAULT_POOL;
    }
}
