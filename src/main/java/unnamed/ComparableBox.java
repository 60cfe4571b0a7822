/*
 * Wraps one Comparable value held by SortedEntry and gives it ordering, equality, hashing and text
 * that all accept a null value. In compareTo, a null or non-ComparableBox argument returns -1, and
 * null values sort after present ones.
 */
package unnamed;

public class ComparableBox extends SortedEntry implements ValueBox {

   public ComparableBox(Comparable value) {
      super(value);
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final int compareTo(ComparableValueBox other) {
      if (other == null) {
         return -1;
      } else if (!(other instanceof ComparableBox)) {
         return -1;
      } else {
         ComparableBox box = (ComparableBox)other;
         Comparable value = this.value;
         Comparable otherValue = box.value;
         // Two null values compare as 0. A null value here against a present one returns 1, so
         // null boxes gather at the end of an ascending sort.
         if (value == null) {
            if (otherValue == null) {
               return 0;
            } else {
               return 1;
            }
         } else {
            // The wrapped compareTo runs only when both values are present. For example, boxes of
            // 3 and 5 give a negative result.
            return otherValue == null ? -1 : value.compareTo(otherValue);
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ComparableBox)) {
         return false;
      } else {
         ComparableBox box = (ComparableBox)other;
         Comparable value = this.value;
         Comparable otherValue = box.value;
         if (value == null) {
            return otherValue == null;
         } else {
            return value.equals(otherValue);
         }
      }
   }

   @Override
   public final int hashCode() {
      Comparable value = this.value;
      // A null value hashes to 0, which matches equals, where two null boxes are equal.
      return value == null ? 0 : value.hashCode();
   }

   @Override
   public final String toString() {
      Comparable value = this.value;
      return value == null ? "<null>" : value.toString();
   }
}
