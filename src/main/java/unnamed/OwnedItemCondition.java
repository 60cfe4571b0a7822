/*
 * A timed effect that builds a CopyStyleAction from the found key's first value to the nation's
 * entity. It does this only when the acting player is the nation named by targetRef and that
 * nation's event queue holds itemKey. beforeApply removes from that same queue the key that
 * buildAction looks up.
 */
package unnamed;

public final class OwnedItemCondition extends TimedEffect2 {
   public static final ActionType SERIALIZER;
   public UnsignedByte itemKey;
   public UnsignedByte targetRef;

   public OwnedItemCondition(long id) {
      super(id);
   }

   @Override
   public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
      ResourceKey key = world.findNationById(this.targetRef).eventQueue.find(this.itemKey);
      PlayerState target = world.findNationById(this.targetRef);
      // If the key is missing, or the player is any other nation, no action is built and null is
      // returned.
      if (key != null && player.equals(target)) {
         CopyStyleAction copy = new CopyStyleAction();
         copy.source = key.first;
         copy.target = target.entityRef;
         return copy;
      } else {
         return null;
      }
   }

   @Override
   public final int getPriority() {
      return 505;
   }

   @Override
   public final void afterApply(GameWorld world) {
   }

   @Override
   public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
      // Only ORDER_STATIC lets the effect run; every other sort order is refused.
      return order == SortOrder.ORDER_STATIC;
   }

   @Override
   public final boolean isInstant() {
      return false;
   }

   @Override
   public final void beforeApply(GameWorld world) {
      ResourceKey key = world.findNationById(this.targetRef).eventQueue.find(this.itemKey);
      world.findNationById(this.targetRef).eventQueue.remove(key);
   }

   static {
      SERIALIZER = new ActionType((byte)4);
   }
}
