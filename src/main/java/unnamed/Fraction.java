package unnamed;

/**
 * Plain numerator/denominator pair that is never reduced, so 1/2 and 2/4 are not equal.
 */
public final class Fraction extends SlotValue {

    public static final TypeCodec4 codec = new TypeCodec4((byte) 10);

    public long numerator;
    public long denominator;

    // Instances built at class load; the results are discarded.
    static {
        of(0L, 1L);
        of(1L, 1L);
        of(1L, 1L);
    }

    /**
     * The denominator is not checked, so zero is accepted.
     */
    public static Fraction of(long numerator, long denominator) {
        Fraction fraction = new Fraction();
        fraction.numerator = numerator;
        fraction.denominator = denominator;
        return fraction;
    }

    /**
     * The pair read as a change mark: the analysis reply (ThemeSlots) sends each line's mark in
     * this codec's form, two longs that are the mark's TimeUuid. True when that announced mark is
     * newer than the cached line, or nothing is cached (UpdateMark.matches), so the holder must
     * refresh (CallbackDispatcher kind 8).
     */
    public final boolean matches(UpdateMark line) {
        return new UpdateMark(new TimeUuid(numerator, denominator)).matches(line);
    }

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }

        Fraction fraction;

        if (obj instanceof Fraction) {
            fraction = (Fraction) obj;

            // Equality compares the stored fields exactly, with no cross-multiplication.
            if (this.numerator == fraction.numerator && this.denominator == fraction.denominator) {
                return true;
            }
        } else {
            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // XOR of the two longs, truncated to int. For example, 3/5 gives 6.
        return (int) (numerator ^ denominator);
    }

    @Override
    public final String toString() {
        return numerator + "/" + denominator;
    }

}
