/*
 * Returns the shared ModeDispatchers.defaultDispatcher on every get call.
 */
package unnamed;

public final class ConstantProvider implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return ModeDispatchers.defaultDispatcher;
    }
}
