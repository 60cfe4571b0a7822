/*
 * Supplies NoOpListener.ID as its mode dispatcher on every call.
 */
package unnamed;

public final class ToolIconProvider implements ActionSupplier {
   @Override
   public ModeDispatcher2 get() {
      return NoOpListener.ID;
   }
}
