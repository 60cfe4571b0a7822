/*
 * Final subclass that only passes its comparable on to ComparableHolder2.
 */
package unnamed;

public final class ComparableHolder3 extends ComparableHolder2 {

    public ComparableHolder3(Comparable comparable) {
        super(comparable);
    }
}
