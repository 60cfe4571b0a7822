package unnamed;

/**
 * The state of a game list screen that a game list response carries (EventBuilder.code), which
 * the list panel is filled from once the games are loaded.
 */
public final class ListScreenState {
}
