package unnamed;

/**
 * One line of the earnings or penalties table: a translation key, the amount text (null when it
 * has none) and a mark flag.
 */
public final class EarningsEntry {
    public final String label;
    public final String amount;
    public final boolean marked;

    public EarningsEntry(String label, String amount, boolean marked) {
        this.label = label;
        this.amount = amount;
        this.marked = marked;
    }
}
