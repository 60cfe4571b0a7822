package unnamed;

/**
 * The group section of a game's window (the default branch of UiActionTask), shown for games that
 * are not private or are public: the window takes it from its factory and sets the group.
 */
public final class GameWidget extends CoinsScreenBase {
    /**
     * The key the section is built by. No code shows which factory key builds this screen, so it
     * is left unset.
     */
    public static GameUtil KEY;

    /** The group the section shows. */
    public GameGroup group;

    public GameWidget(Object context, byte kind) {
        super(context, kind);
    }
}
