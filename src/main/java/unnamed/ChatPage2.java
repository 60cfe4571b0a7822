package unnamed;

/**
 * The model of the time-limit selector of the game options page (GameOptionsPanel): the limits
 * offered, whether they count real time (timed, each turn taking turnTime ms) or turns, whether an
 * extra single-turn entry follows "no limit", and the select box that shows them. The page fills
 * the select box; the selector shows nothing until then.
 */
public final class ChatPage2 extends BaseAction {
   /** The key under which a Context4 builds and caches this model. */
   public static final Key TEMPLATE = new Key();

   public long[] limits;
   public SelectBox select;
   /** Whether entry 1 is the single-turn limit (the turns that fit in 5 seconds when timed). */
   public boolean singleTurn;
   public boolean timed;
   public long turnTime;

   public ChatPage2(Context4 context) {
      super(context, (byte) 9);
   }

   @Override
   public final Content getContent() {
      return this.select;
   }

   /** The view type of ChatPage2: the key that Context4.getCachedFont takes, and its provider. */
   public static final class Key extends GameUtil implements ScreenProvider {
      public Key() {
         // 21 is the code that the view-type keys pass to the base class.
         super((byte) 21);
      }

      @Override
      public final ScreenProvider getSettings() {
         return this;
      }

      @Override
      public final GameUtil getType() {
         return this;
      }

      @Override
      public final DelegatingWrapper create(Context4 context) {
         return new ChatPage2(context);
      }
   }
}
