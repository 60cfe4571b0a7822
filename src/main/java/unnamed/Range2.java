/*
 * Bounds of a range as Comparable values: a start and an inclusive end.
 */
package unnamed;

public interface Range2 {
    Comparable getEndInclusive();

    Comparable getStart();
}
