package unnamed;

/**
 * The key that status rows are obtained by from a context (Context4.obtain with
 * StatusRowPanel.FACTORY): it is its own provider and builds a StatusRowPanel for the context.
 */
public final class StatusRowFactory extends GameUtil implements ScreenProvider {

    /** The base gets 21, as the other screen keys (ScreenFactory) do. */
    public StatusRowFactory() {
        super((byte) 21);
    }

    @Override
    public final ScreenProvider getSettings() {
        return this;
    }

    @Override
    public final GameUtil getType() {
        return this;
    }

    @Override
    public final DelegatingWrapper create(Context4 connection) {
        return new StatusRowPanel(connection);
    }
}
