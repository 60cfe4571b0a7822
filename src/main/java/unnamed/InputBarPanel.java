package unnamed;

/**
 * The input bar of the in-game panel (SettingsScreen.inputBar's owner): the row under the game
 * where the player types. The setup screen hides it when the attached state takes no input
 * (PlayerSetupScreen.attachPanel); like ToolbarPanel it is a screen whose content is an align box.
 */
public final class InputBarPanel extends CoinsScreenBase {

    /** Empty align box, created once and returned as the screen content. */
    public final AlignedLayout content = UiFactory.createEmptyAlignBox();

    /** Set by the setup screen when a state is attached: true when the state wants no input. */
    public boolean hidden;

    public InputBarPanel(Context4 context) {
        super(context, (byte) 9);
    }

    @Override
    public Content getContent() {
        return content;
    }
}
