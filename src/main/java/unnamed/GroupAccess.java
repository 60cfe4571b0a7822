package unnamed;

/**
 * Which games of a game list are asked for: those the user joined, those open to join, only the
 * count of the joined ones, or all of them; and for the viewer list, the games the user may watch
 * (VIEWABLE), or every game, private ones too, for the crew (VIEWABLE_ALL).
 */
public enum GroupAccess {
    JOINED,
    JOINABLE,
    JOINED_COUNT,
    COMPLETE,
    VIEWABLE,
    VIEWABLE_ALL;

    /** The games a list shows when nothing else is asked: the user's own, joined games. */
    public static GroupAccess defaultFilter() {
        return JOINED;
    }
}
