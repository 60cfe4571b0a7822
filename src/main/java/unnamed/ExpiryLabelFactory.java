package unnamed;

/**
 * Builds the timed event rows (ExpiryLabel) over one tile layout. It is its own screen type:
 * ExpiryLabel.FACTORY (no tiles) is the key that a context caches the rows under, and a provider
 * with the game strip's tiles registered in a context replaces it there.
 */
public final class ExpiryLabelFactory extends GameUtil implements ScreenProvider {
    public final TileLayout layout;

    public ExpiryLabelFactory(final TileLayout layout) {
        super((byte) 0);
        this.layout = layout;
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return ExpiryLabel.FACTORY;
    }

    @Override
    public final DelegatingWrapper create(final Context4 context) {
        return new ExpiryLabel(context, this.layout);
    }
}
