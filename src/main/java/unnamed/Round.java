package unnamed;

/**
 * The points format of the battle results' final standings (BattleResultsScreen): a score given
 * in units of the scale, written as a plain number through the shared number format
 * (NumberFormats.DEFAULT), as the progress labels write theirs; 12345 with scale 1000 gives
 * "12.345".
 */
public final class Round {
    /** The format that the standings' points column is written with. */
    public static final Round POINTS = new Round(NumberFormats.DEFAULT);

    public final NumberFormatter formatter;

    public Round(NumberFormatter formatter) {
        this.formatter = formatter;
    }

    /** The value in units of scale, without sign or unit. */
    public String format(long value, long scale) {
        return this.formatter.format(this.formatter.settings, value, scale);
    }
}
