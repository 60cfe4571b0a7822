/*
 * Applies a stored turn marker during post-processing, making it the game's clock, turn info and
 * session at once; pre-processing does nothing.
 */
package unnamed;

public final class AssignStateEffect extends ProcessingStep {
   public PageState filter;
   public LayerHolder mode;
   public ItemList5 options;
   public TurnMarker gameState;
   public ProfileStore settings;

   @Override
   public final int getPriority() {
      return 102;
   }

   @Override
   public final void preProcess(GameWorld game) {
   }

   @Override
   public final void postProcess(GameWorld game) {
      game.clock = this.gameState;
      game.turnInfo = game.clock;
      game.session = game.clock;
   }

   public static final TypeCodec4 codec = new TypeCodec4((byte)9);
}
