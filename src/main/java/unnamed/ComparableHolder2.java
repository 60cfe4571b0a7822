package unnamed;

/**
 * Abstract holder that passes a comparable value on to ComparableValueBox.
 */
public abstract class ComparableHolder2 extends ComparableValueBox {
    public ComparableHolder2(Comparable value) {
        super(value);
    }
}
