/*
 * Wraps a Comparable as a ComparableHolder2. ofWorth builds one from a TimeUuid created from the
 * worth, and FACTORY and CODEC name one shared codec.
 */
package unnamed;

public final class ScoreValue extends ComparableHolder2 {
    public static final TaggedValueCodec FACTORY = new TaggedValueCodec((byte) 25);
    public static final TaggedValueCodec CODEC = FACTORY;

    public static ScoreValue ofWorth(long worth) {
        final PointType kind = PointType.WORTH;
        return new ScoreValue(TimeUuid.create(worth, 0, 0, ByteValue.CACHE[1], TimeUuid.defaultVariant));
    }

    public ScoreValue(final Comparable value) {
        super(value);
    }
}
