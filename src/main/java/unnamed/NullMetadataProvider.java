/*
 * Returns the shared EmptyRenderer.EMPTY_CONFIG from every get call.
 */
package unnamed;

public final class NullMetadataProvider implements ActionSupplier {
    @Override
    public final ModeDispatcher2 get() {
        return EmptyRenderer.EMPTY_CONFIG;
    }
}
