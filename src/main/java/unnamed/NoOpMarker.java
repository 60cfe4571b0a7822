package unnamed;

/**
 * Supplies a no-op renderer key where an action supplier is required.
 */
public final class NoOpMarker implements ActionSupplier {
    @Override
    public final Callback get() {
        return NoOpRenderer.KEY;
    }
}
