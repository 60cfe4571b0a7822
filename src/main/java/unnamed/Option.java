package unnamed;

/**
 * Supplier of the key that the null layer's style is kept under.
 */
public final class Option implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return NullLayer.DEFAULT_SIZE;
    }
}
