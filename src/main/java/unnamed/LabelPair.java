package unnamed;

/**
 * Two labels that sort together (Comparators kind 13): by the primary label, then by the secondary
 * one; a null label sorts last.
 */
public final class LabelPair {
    public final String primary;
    public final String secondary;

    public LabelPair(String primary, String secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final String toString() {
        return this.secondary == null ? String.valueOf(this.primary) : this.primary + " " + this.secondary;
    }
}
