package unnamed;

/**
 * One line of the earnings or penalties table: a translation key, the amount text (null when it
 * has none) and a mark flag.
 */
public final class EarningsEntry {
    public final String label;
    public final String amount;
    public final boolean marked;
    /** The amount and the mark under the names the coin info panel reads: a marked entry starts a new group. */
    public final String subLabel;
    public final boolean separated;

    public EarningsEntry(String label, String amount, boolean marked) {
        this.label = label;
        this.amount = amount;
        this.marked = marked;
        this.subLabel = amount;
        this.separated = marked;
    }
}
