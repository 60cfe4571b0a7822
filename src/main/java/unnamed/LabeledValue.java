package unnamed;

/**
 * Labeled value.
 */
public final class LabeledValue {
    /**
     * Value.
     */
    public Number value;
    /**
     * Label.
     */
    public String label;
}
