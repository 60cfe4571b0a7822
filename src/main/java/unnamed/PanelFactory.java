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

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ParentDirectoryItem(context, this.model);
    }
}
