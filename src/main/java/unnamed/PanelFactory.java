package unnamed;

/**
 * Factory of type code 6 producing ParentDirectoryItem for its model.
 */
public final class PanelFactory extends TypeProvider {
    public final DiscoveryCashierAdapter model;

    public PanelFactory(DiscoveryCashierAdapter model) {
        super(((byte)6));
        this.model = model;
    }

    /**
     * A factory by type code alone, as the part factory and the take-button panel name it. It has
     * no model, so it has no row to build.
     */
    public PanelFactory(byte typeId) {
        super(typeId);
        this.model = null;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        if (this.model == null) {
            throw new IllegalStateException("No screen for PanelFactory type " + this.typeId);
        }
        return new ParentDirectoryItem(context, this.model);
    }
}
