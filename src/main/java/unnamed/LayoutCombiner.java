/*
 * Single-method contract: given two Content items, return a ComparisonOrder.
 */
package unnamed;

public interface LayoutCombiner {
    ComparisonOrder combine(Content a, Content b);
}
