/*
 * Holds a Comparable by passing it unchanged to the ComparableHolder2 constructor.
 */
package unnamed;

public final class ComparableWrapper4 extends ComparableHolder2 {
  public ComparableWrapper4(Comparable value) {
    super(value);
  }
}
