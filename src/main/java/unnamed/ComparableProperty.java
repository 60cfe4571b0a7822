package unnamed;

/**
 * Base of the property ids: a sortable box around one comparable value.
 */
public abstract class ComparableProperty extends ComparableHolder2 {
    public ComparableProperty(Comparable value) {
        super(value);
    }

    /** The stored text form of the id, such as "pack:#" and the id for a pack. */
    public abstract String serialize();
}
