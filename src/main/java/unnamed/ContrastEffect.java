package unnamed;

/**
 * Supplier that always returns NoOpFilter.EMPTY_STYLE.
 */
public final class ContrastEffect implements ActionSupplier {

    @Override
    public final ModeDispatcher2 get() {
        return NoOpFilter.EMPTY_STYLE;
    }
}
