/*
 * Marker interface that adds no members to IntPairPredicate.
 */
package unnamed;

public interface LineFormattable extends IntPairPredicate {
}
