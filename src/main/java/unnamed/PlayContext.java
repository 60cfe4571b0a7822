package unnamed;

/**
 * The context of a running game's play screen. The diplomacy message panel is opened in it, and
 * the battle results popup reaches it when it is dismissed (ActionRunnable3, through the Installer
 * that its host view's parent holds) to bring the play screen's panels up to date.
 */
public final class PlayContext {
    /** The play screen of the game; its overview and details are refreshed after a battle. */
    public PlayScreen screen;
}
