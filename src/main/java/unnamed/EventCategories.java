package unnamed;

/**
 * The categories of a scheduled event, in the order Friend.MAJOR_MINOR_OPTIONS names them: value 0
 * is a major event, value 1 a minor one (as ChallengeCategory numbers the wins they give).
 */
public final class EventCategories {
    private EventCategories() {
    }

    /** A major event: the event editor requires a picture for it. */
    public static final SmallInt MAJOR = Friend.DEFAULT_FILTER;
}
