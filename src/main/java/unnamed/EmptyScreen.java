package unnamed;

/**
 * A screen whose update does nothing.
 */
public final class EmptyScreen extends CoinsScreenBase {
   /** The screen type whose part factory (kind 7) builds it through ComponentFactory7 kind 9. */
   public static final PartFactory TYPE = new PartFactory((byte) 7);

   /** Built by ComponentFactory7 kind 9 in the global context, as the screens made without one are. */
   public EmptyScreen() {
      super(MarkupText.dictionary, (byte) 9);
   }

   public EmptyScreen(DeferredTask task) {
      this();
   }

   public final void update() {
   }
}
