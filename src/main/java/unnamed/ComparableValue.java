/*
 * Final SortedEntry whose constructor passes the given Comparable unchanged to SortedEntry.
 */
package unnamed;

public final class ComparableValue extends SortedEntry {
    public ComparableValue(Comparable comparable) {
        super(comparable);
    }
}
