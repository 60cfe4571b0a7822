package unnamed;

/**
 * Passes the element straight to the parent.
 */
public final class IntBox extends ComboField {
   public IntBox(int element) {
      super(element);
   }
}
