package unnamed;

/**
 * A screen that holds the place of one not built yet: its content is an empty spacer, like the
 * blank screens (EmptyScreen) that stand where nothing is shown.
 */
public final class PlaceholderScreen extends CoinsScreenBase {
    /** The screen type whose task factory (kind 14) builds it through ComponentFactory7 kind 0. */
    public static final TaskFactory TYPE = new TaskFactory((byte) 14);

    public final Content content = AppHelpers.createEmptySpacer();

    /** Built by ComponentFactory7 kind 0 in the global context, as the screens made without one are. */
    public PlaceholderScreen() {
        super(MarkupText.dictionary, (byte) 9);
    }

    @Override
    public final Content getContent() {
        return content;
    }
}
