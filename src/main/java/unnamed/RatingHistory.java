package unnamed;

/**
 * A user's history in one rating category: how many rated games it counts and when the last one
 * was. The rating screen shows count and date beside the category's rating.
 */
public final class RatingHistory implements Identifiable {
    public final SmallInt category;
    public final MapTexture userId;
    public long count;
    public DateTime date;

    public RatingHistory(SmallInt category, MapTexture userId) {
        this.category = category;
        this.userId = userId;
    }

    /** Entries are looked up by the user they belong to. */
    @Override
    public final ComparableValueBox id() {
        return this.userId;
    }
}
