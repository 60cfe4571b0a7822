package unnamed;

/**
 * A screen whose update does nothing.
 */
public final class EmptyScreen extends ClientInfo {
   /** The screen type whose part factory (kind 7) builds it through ComponentFactory7 kind 9. */
   public static final PartFactory TYPE = new PartFactory((byte) 7);

   public EmptyScreen(DeferredTask task) {
      super(task);
   }

   @Override
   public final void update() {
   }
}
