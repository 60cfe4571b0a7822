/*
 * A TabButton subclass that adds nothing and passes every argument on unchanged.
 */
package unnamed;

public final class LabeledRange extends TabButton {

   public LabeledRange(String label, int index, boolean checked, int tabNum) {
      super(label, index, checked, tabNum);
   }
}
