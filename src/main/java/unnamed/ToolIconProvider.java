package unnamed;

/**
 * Supplies the no-op listener id for every request.
 */
public final class ToolIconProvider implements ViewFactory {
   @Override
   public Callback get() {
      return NoOpListener.ID;
   }
}
