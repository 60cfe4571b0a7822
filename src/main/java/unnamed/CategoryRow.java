package unnamed;

/**
 * One row of the challenge rankings that DispatchCallback kind 21 shows: the category, the friend
 * it belongs to, the top entry of each tier (keyed by the tier), and the rating and partner of each
 * top entry (keyed by the entry's key).
 */
public final class CategoryRow {
    public final ChallengeCategory category;
    public final FriendEntry owner;
    public final ProbingObjectMap entries;
    public final ProbingObjectMap ratings;
    public final ProbingObjectMap partners;

    public CategoryRow(ChallengeCategory category, FriendEntry owner, ProbingObjectMap entries,
            ProbingObjectMap ratings, ProbingObjectMap partners) {
        this.category = category;
        this.owner = owner;
        this.entries = entries;
        this.ratings = ratings;
        this.partners = partners;
    }
}
