/*
 * A screen that shows its match panel on every layout. match, lobby and opponent are public fields
 * this class never assigns, so whatever sets match decides what appears.
 */
package unnamed;

public final class MatchScreen extends CoinsScreenBase {
   public static final StageFactory2 FACTORY = new StageFactory2((byte)21);
   public static final StageFactory2 KEY = FACTORY;
   public OptionPanel match;
   public ActionDispatcher5 lobby;
   public EmailField opponent;

   public MatchScreen(Object context, byte kind) {
      super(context, kind);
   }

   @Override
   public void onLayout(UiHost host, int width, int height) {
      host.show(this.match);
   }
}
