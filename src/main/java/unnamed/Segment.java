package unnamed;

/** The constants of StarRating under the name some callers use. */
public final class Segment {
    private Segment() {
    }

    public static final StarRating[] VALUES = StarRating.VALUES;
}
