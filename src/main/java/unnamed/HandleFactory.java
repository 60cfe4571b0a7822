package unnamed;

/**
 * Creates the game info screen.
 */
public final class HandleFactory extends TypeProvider2 {

    /**
     * Create the factory.
     *
     * @param type Type of the factory.
     */
    public HandleFactory(byte type) {
        super((byte) 10);
        kind = type;
    }

    /** Factory type. */
    public final byte kind;

    @Override
    public DelegatingWrapper create(Context4 context) {
        DelegatingWrapper dialog;
        switch (kind) {
            case 0: {
                // Only kind 0 uses the given context; every other kind builds the screen on
                // Engine.instance.
                dialog = new GameInfoScreen(context);
                break;
            }
            default: {
                dialog = new GameInfoScreen(MarkupText.dictionary);
                break;
            }
        }
        return dialog;
    }
}
