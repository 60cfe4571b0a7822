package unnamed;

/**
 * Factory that always returns a new MessageDeleteScreen for the given context.
 */
public final class PresenterFactory extends TypeSelector {
    @Override
    public final DelegatingWrapper create(final Context4 context4) {
        return new MessageDeleteScreen(context4, null);
    }

    /**
     * The byte is passed through to BaseFactory unchanged.
     */
    public PresenterFactory(final byte b) {
        super(b);
    }
}
