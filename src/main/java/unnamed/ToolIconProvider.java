package unnamed;

/**
 * Supplies the no-op listener id for every request.
 */
public final class ToolIconProvider implements ActionSupplier {
   @Override
   public Callback get() {
      return NoOpListener.ID;
   }
}
