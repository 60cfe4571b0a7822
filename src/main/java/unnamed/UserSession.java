package unnamed;

/**
 * The rosters of a session, kept both as a list and as a map keyed by the roster's first player;
 * a new roster is added to both, so the two stay in step.
 */
public final class UserSession {
    public final ObjectList rosterList = new ObjectList();
    public final ProbingObjectMap rosterMap = new ProbingObjectMap();
}
