package unnamed;

/**
 * One row of the challenge rankings that DispatchCallback kind 21 shows: the category, the friend
 * it belongs to, the top entry of each tier (keyed by the tier), and the rating and partner of each
 * top entry (keyed by the entry's key).
 */
public final class CategoryRow {
    public ChallengeCategory category;
    public FriendEntry owner;
    public final ProbingObjectMap entries = new ProbingObjectMap();
    public final ProbingObjectMap ratings = new ProbingObjectMap();
    public final ProbingObjectMap partners = new ProbingObjectMap();
}
