package unnamed;

/**
 * The handle that the join section of a game entry (GameJoinPanel, ViewBinder kind 7) works on:
 * its state (whose connection tells whether entries can be requested), the text holder that the
 * entry requests go out through, the entry selected last and the time of the last request for it.
 * The first commit names it GameHandle there, but that handle's state is a game's progress record
 * and has no connection: this is a class of its own.
 */
public final class LobbyHandle {
    public HandleState state;
    /** The sender of the entry requests (a StyleSheet2: its channel and the current reference). */
    public TextHolder sender;
    /** The entry the last request was for; a new selection resets lastRequest. */
    public GameEntry selected;
    /** When the last request for the selected entry ended; Long.MAX_VALUE while one runs. */
    public long lastRequest;
    /** The handle's own key, against which the binder tells its own entries from others'. */
    public TrackKey key;

    public final TrackKey selfKey() {
        return this.key;
    }
}
