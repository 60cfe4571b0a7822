/*
 * Supplies ConstantKeys.DEFAULT on every get call and holds no state.
 */
package unnamed;

public final class ConstantKeyProvider implements ActionSupplier {
    @Override
    public ModeDispatcher2 get() {
        return ConstantKeys.DEFAULT;
    }
}
