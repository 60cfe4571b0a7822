/*
 * Returns the shared SliderRenderer.DEFAULT_TYPE dispatcher on every get call.
 */
package unnamed;

public final class StyleSupplier implements ActionSupplier {
   @Override
   public final ModeDispatcher2 get() {
      return SliderRenderer.DEFAULT_TYPE;
   }
}
