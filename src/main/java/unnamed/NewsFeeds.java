package unnamed;

/**
 * The news feeds of the app model, one per tracked user (ViewBinder: the notifications list reads
 * the feed of the key it tracks, refreshes it and shows its items).
 */
public final class NewsFeeds {
    /** The feeds by their user's key. */
    public final ProbingObjectMap feeds = new ProbingObjectMap();

    /** The feed of the given key, or null when there is none. */
    public final GameSession forKey(TrackKey key) {
        return (GameSession) this.feeds.get(key);
    }
}
