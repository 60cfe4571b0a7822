package unnamed;

/**
 * A plain number format: the value in a base format, the scale being its unit (100 gives two
 * decimals), with no sign and no unit after it.
 */
public final class NumberFormatter extends GameUtil {
    public static final NumberFormatter DEFAULT = new NumberFormatter(FractionFormat.INSTANCE);

    /** The base format, under the names that callers pass it by. */
    public final GameUtil style;
    public final GameUtil settings;
    public final GameUtil decimalStyle;

    public NumberFormatter(GameUtil style) {
        super((byte) 3);
        this.style = style;
        this.settings = style;
        this.decimalStyle = style;
    }

    public String format(GameUtil style, long value, long scale) {
        return style.format(value, scale);
    }

    public String formatFraction(GameUtil style, long value, long scale) {
        return format(style, value, scale);
    }

    public String formatScaled(GameUtil style, long value, long scale) {
        return format(style, value, scale);
    }

    /** The value in this formatter's own base format: 80 with scale 100 gives "0.80". */
    public String formatFixed(long value, long scale) {
        return format(this.style, value, scale);
    }

    @Override
    public String formatWithUnit(long value, long scale) {
        return format(this.style, value, scale);
    }
}
