package unnamed;

/**
 * The feed of a message wall: its entries, one row per post (a ModelHolder over the post's
 * ListEntry2, as the message rows of the ranking and message lists).
 */
public final class WallFeed {
    public BoxLayoutPanel entries;
}
