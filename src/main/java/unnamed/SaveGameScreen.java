package unnamed;

/**
 * Builds the list of saved games for kind 15 of ScreenFactory5: ResourceListPanel is the panel that
 * lists the account's saves ("No saved games." when it has none). No code held a key of kind 15,
 * so KEY is that key. The kind only tells instances apart.
 */
public final class SaveGameScreen implements ScreenProvider {
    /** The key of kind 15 of ScreenFactory5. */
    public static final ScreenFactory5 KEY = new ScreenFactory5((byte) 15);

    public final byte kind;

    public SaveGameScreen(byte kind) {
        this.kind = kind;
    }

    @Override
    public final GameUtil getType() {
        return KEY;
    }

    @Override
    public final DelegatingWrapper create(Context4 context) {
        return new ResourceListPanel(context);
    }
}
