/*
 * Wraps a Comparable through ComparableHolder2 and adds nothing of its own.
 */
package unnamed;

public final class ComparableValue5 extends ComparableHolder2 {
    public ComparableValue5(Comparable c) {
        super(c);
    }
}
