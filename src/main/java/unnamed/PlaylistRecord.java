package unnamed;

/**
 * What the server tells about one scheduled playlist entry (ItemIdentity.info): its name key and
 * title, when it opens for sign-up, when it opened and finished (null until then), the start and
 * end dates its rows show, and when it closed (null while open). The session key and play handler
 * make the entry's play link, which the enrolment row's button opens (StatusReporter).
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
    public Attr sessionKey;
    public PlayKey handler;
}
