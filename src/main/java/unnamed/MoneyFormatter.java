package unnamed;

/**
 * Helper class for formatting sums of money.
 */
public final class MoneyFormatter {
    public static final MoneyFormatter WHOLE = new MoneyFormatter(FractionFormat.INSTANCE, 1);
    public static final MoneyFormatter TENTH = new MoneyFormatter(FractionFormat.INSTANCE, 10);
    public static final MoneyFormatter HUNDREDTH = new MoneyFormatter(FractionFormat.INSTANCE, 100);
    public static final MoneyFormatter CENTS = new MoneyFormatter(FractionFormat.DEFAULT_FORMATTER, 100);
    /** The nation status bar's slots: action points and resource amounts are whole counts. */
    public static final MoneyFormatter ACTION_POINTS = WHOLE;
    public static final MoneyFormatter RESOURCE = WHOLE;

    public final GameUtil format;
    public final byte scale;
    /** The format and the scale under the names NationStatusPanel and TimeLabelWidget read. */
    public final GameUtil formatter;
    public final byte divisor;
    public final byte style;

    /**
     * The scale is narrowed to a byte, so only values up to 127 keep their meaning.
     */
    public MoneyFormatter(GameUtil format, long subcents) {
        this.format = format;
        this.scale = (byte) subcents;
        this.formatter = format;
        this.divisor = this.style = this.scale;
    }

    public final String formatAmount(double amount) {
        var sc = this.scale;
        // Example: with scale 100, 12.345 becomes 1235 units after rounding.
        var cents = Math.round(amount * (long) sc);
        return this.format.formatWithUnit(cents, sc);
    }
}
