package unnamed;

/**
 * Supplier that always returns the null layer reference.
 */
public final class Option implements ActionSupplier {
    @Override
    public final ComparableValueBox getRef() {
        return NullLayer.REF;
    }
}
