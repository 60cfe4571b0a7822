package unnamed;

/**
 * Which games of a game list are asked for: those the user joined, those open to join, only the
 * count of the joined ones, or all of them.
 */
public enum GroupAccess {
    JOINED,
    JOINABLE,
    JOINED_COUNT,
    COMPLETE;
}
