package unnamed;

/**
 * What the server tells about one scheduled playlist entry (ItemIdentity.info): its name key and
 * title, when it opens for sign-up, when it opened and finished (null until then), the start and
 * end dates its rows show, and when it closed (null while open).
 */
public final class PlaylistRecord {
    public String nameKey;
    public String title;
    public DateTime openTime;
    public DateTime openedTime;
    public DateTime finishedTime;
    public DateTime startDate;
    public DateTime endDate;
    public DateTime closedAt;
}
