package unnamed;

/**
 * The feed of a message wall: its entries, one per post.
 */
public final class WallFeed {
    public EntryList entries;
}
