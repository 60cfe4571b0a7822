package unnamed;

/**
 * What the session analysis (GameUtil.groupByLocation) gathers about one user: the user, the
 * account seen last, the ids of the devices and the addresses the sessions came from, and
 * whether the last session's device had an owner.
 */
public final class UserEntry {
    public MapTexture user;
    public SessionState2 account;
    public GrowableList deviceIds;
    public GrowableList addresses;
    public boolean flagged;
}
