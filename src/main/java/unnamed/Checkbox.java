package unnamed;

/**
 * A box without text that the user ticks or clears; checked holds its state.
 */
public class Checkbox extends ToggleButton2 {
   public Checkbox() {
      super((CharSequence) null);
   }
}
