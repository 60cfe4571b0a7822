package unnamed;

/**
 * One timeline snapshot: per-nation values at a clock time, in three maps keyed by nation.
 */
public final class TimeBucket {
    /** Any kind above 17 is the time bucket layout. */
    public static final TaggedValueCodec2 CODEC = new TaggedValueCodec2((byte) 18);

    public long time;
    public KeyedSortedCollection head;
    public KeyedSortedCollection tail;
    public KeyedSortedCollection spare;
}
