/*
 * Decides whether a province is allowed. Usually it asks the owner's player's trade route. It
 * falls back to the negation of settings.flagC when there is no player, or when the owner is a
 * ValueHolder6 while the game clock is active and limited view is on.
 */
package unnamed;

public final class VisibilityFilter extends GameUtils {
   public final MapActions owner;
   public final boolean ownerIsSpecial;

   public VisibilityFilter(MapActions owner) {
      this.owner = owner;
      // The type test runs once here instead of on every isAllowed call.
      this.ownerIsSpecial = owner instanceof ValueHolder6;
   }

   @Override
   public final boolean isAllowed(GameWorld world, Province province) {
      Client client = this.owner;
      PlayerState player = client.getPlayerState();
      // The clock and settings come from the owner's game, not from the world parameter, which is
      // only passed on to the trade route.
      if (player != null && (!this.ownerIsSpecial || !((GameWorld) client.getGame()).clock.isActive() || !((GameWorld) client.getGame()).settings.limitedView)) {
         return player.tradeRoute.allows(world, province);
      }
      return !((GameWorld) client.getGame()).settings.flagC;
   }
}
