package unnamed;

/**
 * A drop-down of amounts, such as an event's prize picker: the entries are added by the picker
 * that wraps this screen (PlayerSetupScreen kind 1), each amount with the coin image of the badge.
 * The badge is the coin adapter that GameScene registers the screen's factory with
 * (LayoutFactory); box and combo are the one select box, under the names the callers use.
 */
public final class ScrollableHeaderScreen extends CoinsScreenBase {
   /** Falls to ServiceFactory2's default provider, PanelFactory3 kind 9, whose type this is. */
   public static final ServiceFactory2 FACTORY = new ServiceFactory2((byte)29);
   public final DiscoveryCashierAdapter badge;
   public final SelectBox box;
   public final SelectBox combo;

   public ScrollableHeaderScreen(Context4 context, DiscoveryCashierAdapter badge) {
      super(context, (byte)9);
      this.badge = badge;
      this.box = new SelectBox(AppContext.INSTANCE.getSelectBoxStyle());
      this.combo = this.box;
   }

   @Override
   public final Content getContent() {
      return this.box;
   }
}
