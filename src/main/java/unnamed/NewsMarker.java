package unnamed;

/**
 * Position of a news item in its feed: the time id the server gave it. The feed reports the newest
 * marker it has shown as seen, and items newer than the last seen marker are tagged NEW.
 */
public final class NewsMarker extends ComparableValueBox<TimeUuid> {

    public NewsMarker(TimeUuid value) {
        super(value);
    }

    /** With no other marker (nothing seen yet) every marker counts as newer. */
    public final boolean isNewerThan(NewsMarker other) {
        return other == null || this.value.isNewerThan(other.value);
    }
}
