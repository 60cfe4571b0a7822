/*
 * Returns NoOpHandler.KEY on every get call and holds no state.
 */
package unnamed;

public final class PrimaryLayerProvider implements ActionSupplier {
   @Override
   public ModeDispatcher2 get() {
      return NoOpHandler.KEY;
   }
}
