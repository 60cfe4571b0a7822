package unnamed;

/**
 * Builds a BoardScreen for the ComponentFactory3 key BoardScreen.FACTORY; every kind builds the same screen.
 */
public final class SettingsViewFactory implements ScreenProvider {
    public final byte kind;

    public SettingsViewFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return BoardScreen.FACTORY;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new BoardScreen(context);
    }
}
