package unnamed;

/**
 * How a game session's view stands; a session that has just loaded its world starts at INITIAL,
 * with nothing selected and nothing pending.
 */
public enum ViewMode {
    INITIAL
}
