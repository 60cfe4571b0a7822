/*
 * SelectBox that only passes its int element to the superclass.
 */
package unnamed;

public final class IntBox extends SelectBox {
   public IntBox(int element) {
      super(element);
   }
}
