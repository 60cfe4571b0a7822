package unnamed;

/**
 * The slots of a weighted score: one count per star rating, in the ratings' ordinal order. The
 * score codec writes and reads exactly this many counts, so the table must follow StarRating.
 */
public final class WeightTable {
    /** One slot per rating; WeightedScore indexes its counts by the rating's ordinal. */
    public static final StarRating[] WEIGHTS = StarRating.VALUES;

    private WeightTable() {
    }
}
