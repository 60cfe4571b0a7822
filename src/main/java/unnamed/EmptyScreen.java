package unnamed;

/**
 * A screen whose update does nothing.
 */
public final class EmptyScreen extends ClientInfo {
   public EmptyScreen(DeferredTask task) {
      super(task);
   }

   @Override
   public final void update() {
   }
}
