package unnamed;

/**
 * The users of a message wall, as the poll for the latest wall message users fills it: three
 * lists kept by the same index, one entry per user (WallUsersPollCallback replaces a user's
 * entry in place or appends a new one to all three).
 */
public final class WallDataModel {

    /** The users who wrote on the wall. */
    public final ObjectList sessions = new ObjectList(16, 0);

    /** Each user's latest message. */
    public final ObjectList entries = new ObjectList(16, 0);

    /** Each user's loaded details. */
    public final ObjectList details = new ObjectList(16, 0);
}
