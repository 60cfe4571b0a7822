/*
 * A Condition decided on a pair of int arguments.
 */
package unnamed;

public interface IntPairCondition extends Condition {
   boolean test(int first, int second);
}
