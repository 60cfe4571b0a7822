package unnamed;

/**
 * Class that represents Time value
 */
public final class Milliseconds extends FixedPointNumber {

    public static final TagSerializer FACTORY = new TagSerializer((byte) 8);

    public static final Milliseconds ZERO;

    static {
        // These instances are built and discarded; only ZERO is kept.
        new Milliseconds(Integer.MIN_VALUE);
        new Milliseconds(Integer.MAX_VALUE);
        ZERO = new Milliseconds(0);
        new Milliseconds(1000);
        new Milliseconds(2000);
    }

    public Milliseconds(int value) {
        super(value);
    }

    public static Milliseconds ofMillis(int millis) {
        return new Milliseconds(millis);
    }

    public static Milliseconds of(int millis) {
        return ofMillis(millis);
    }

    public final int value() {
        return this.rawValue;
    }

    public final int getValue() {
        return this.rawValue;
    }

    public final boolean isLess(Milliseconds other) {
        return isLessThan(other);
    }

    public final boolean isEqual(Milliseconds other) {
        return isEqualTo(other);
    }

    /** A new instance with the same raw value, so changing it leaves the given one as it is. */
    public static Milliseconds copy(Milliseconds other) {
        return new Milliseconds(other.rawValue);
    }

    /** A copy that the caller may rescale in place, e.g. to show a fraction as a percent. */
    public static FixedPointNumber toFixedPoint(Milliseconds value) {
        return copy(value);
    }

    /** The raw value, which counts thousandths of the unit: for a time, milliseconds. */
    public final long toMillis() {
        return this.rawValue;
    }

    public static long toMillis(Milliseconds value) {
        return value.toMillis();
    }

    /** The value with trailing zeros of the fraction dropped, as getText gives it. */
    public final String format() {
        return getText();
    }

    public final String format(int digits) {
        return formatDecimals(digits);
    }

    /** A whole value stored 1000 to the unit, as ofSeconds stores it. */
    public static Milliseconds fromValue(int value) {
        return ofSeconds(value);
    }

    public static Milliseconds fromLimit(Milliseconds limit) {
        return rescale(limit);
    }

    /**
     * Returns Milliseconds object according to number of seconds
     * @param seconds - specify seconds to translate to Milliseconds object.
     * @return Milliseconds object
     */
    public static Milliseconds ofSeconds(int seconds) {
        Milliseconds result = new Milliseconds(0);
        // Stores 1000 per second in the raw field, e.g. 3 gives 3000; large inputs overflow int
        // without a check.
        result.rawValue = 1000 * seconds;
        return result;
    }

    /**
     * @param other - value to rescale
     * @return rescaled Milliseconds object.
     */
    public static Milliseconds rescale(Milliseconds other) {
        Milliseconds result = new Milliseconds(0);
        result.rawValue = result.scaleToMatch(other);
        return result;
    }

    /**
     * Raw values count thousandths, so scale is 1000 and precision is three digits.
     */
    public double getDoubleScale() {
        return 1000.0D;
    }

    public float getFloatScale() {
        return 1000.0F;
    }

    public int getPrecision() {
        return 3;
    }

    public int getScaleFactor() {
        return 1000;
    }
}
