package unnamed;

public final class ScoreValue extends ComparableHolder2 {
    public static final TaggedValueCodec FACTORY = new TaggedValueCodec((byte) 25);
    public static final TaggedValueCodec CODEC = FACTORY;

    public static ScoreValue ofWorth(long worth) {
        final ValueKind kind = ValueKind.WORTH;
        // The value is built from the worth alone; the local kind is never used in the result.
        return new ScoreValue(Amount.of(worth, 0, 0, UnitTable.UNITS[1], Amount.DEFAULT_FORMAT));
    }

    public ScoreValue(final Comparable value) {
        super(value);
    }
}
