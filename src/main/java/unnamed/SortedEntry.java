/*
 * Passes its Comparable value to ComparableValueBox and adds nothing.
 */
package unnamed;

public class SortedEntry extends ComparableValueBox {
   public SortedEntry(Comparable value) {
      super(value);
   }
}
