package unnamed;

/**
 * The state of a game list screen that a game list response carries (EventBuilder.code), which
 * the list panel is filled from once the games are loaded.
 */
public final class ListScreenState {
    /** The number of games in the list; 0 makes the list panel show "No games found". */
    public int count;
}
