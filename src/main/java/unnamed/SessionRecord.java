package unnamed;

/**
 * One session that the session analysis (GameUtil.groupByLocation) works through: the user who
 * played it, the account as it was then (null when unknown), the device it ran on and the
 * network address it came from. Users who share a device id or an address end up in one group.
 */
public final class SessionRecord implements Identifiable {
    public MapTexture user;
    public SessionState2 account;
    public SystemIdentity device;
    public String address;
    /**
     * What the moderator's CSV export (ModeratorTask.onMessage) writes for a session besides the
     * above: the session's id, when it started, the country of its address and the language of
     * the client.
     */
    public long id;
    public DateTime time;
    public Country country;
    public Language language;

    /** A session is listed under the user who played it. */
    @Override
    public final ComparableValueBox id() {
        return user;
    }
}
