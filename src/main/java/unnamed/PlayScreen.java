package unnamed;

/**
 * The play screen of a running game as its context holds it: the overview and the details
 * panels, which the battle results popup refreshes when it closes, showing the details again.
 */
public final class PlayScreen {
    /** The game's overview panel. */
    public Content overview;
    /** The details panel; it is made visible again after a battle's results were shown. */
    public Content details;
}
