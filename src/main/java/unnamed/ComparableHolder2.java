package unnamed;

/**
 * Abstract holder that passes a comparable value on to ItemRef.
 */
public abstract class ComparableHolder2 extends ItemRef {
    public ComparableHolder2(Comparable value) {
        super(value);
    }
}
