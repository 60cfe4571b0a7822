/*
 * Supplies NoOpListener2.POOL as its dispatcher on every get call.
 */
package unnamed;

public final class DefaultColorProvider implements ActionSupplier {
   @Override
   public final ModeDispatcher2 get() {
      return NoOpListener2.POOL;
   }
}
