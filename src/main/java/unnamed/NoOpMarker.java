/*
 * ActionSupplier whose get always returns the NoOpRenderer key.
 */
package unnamed;

public final class NoOpMarker implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return NoOpRenderer.KEY;
    }
}
