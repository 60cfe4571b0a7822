package unnamed;

/**
 * A user's rating in one rating category. A user with no record in a category gets one with the
 * default rating (Range4.createDefault).
 */
public final class IdRecord implements Identifiable {
    public final SmallInt category;
    public final MapTexture userId;
    public Range4 score;

    public IdRecord(SmallInt category, MapTexture userId) {
        this.category = category;
        this.userId = userId;
    }

    /** Records are looked up by the user they rate. */
    @Override
    public final ComparableValueBox id() {
        return this.userId;
    }
}
