/*
 * Instant rule that answers a diplomacy request by accepting or refusing it according to enabled.
 * The request record is found by fieldKey in the event queue of the nation with key ownerKey, and
 * it is looked up again on every call. buildAction creates the response action, beforeApply
 * resolves the request directly, and canExecuteOrder picks the order pass in which the rule may
 * run, based on the topic kind.
 */
package unnamed;

public final class TopicStatusRule extends TimedEffect2 {
   public UnsignedByte fieldKey;
   public UnsignedByte ownerKey;
   public boolean enabled;
   public static final ActionType codec = new ActionType((byte)11);
   public static final ActionType CODEC = codec;

   @Override
   public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
      return DiplomacyResponseAction.createAction(player, world, (DiplomacyPrerequisite)world.findNationById(this.ownerKey).eventQueue.get(this.fieldKey), world.findNationById(this.ownerKey), this.enabled, false);
   }

   @Override
   public final void beforeApply(GameWorld world) {
      DiplomacyResponseAction.resolveRequest(world, (DiplomacyPrerequisite)world.findNationById(this.ownerKey).eventQueue.get(this.fieldKey), this.enabled, false);
   }

   @Override
   public final int getPriority() {
      return 502;
   }

   @Override
   public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
      // A record or kind that is absent means the rule cannot run in any pass.
      DiplomacyPrerequisite record = (DiplomacyPrerequisite)world.findNationById(this.ownerKey).eventQueue.get(this.fieldKey);
      if(record != null) {
         DiplomacyTopic kind = record.kind;
         if(kind != null) {
            switch(kind.ordinal()) {
            case 15:
            case 16:
               // Kinds with ordinals 15 and 16 run only in the ORDER_ACTIVE pass.
               if(order != SortOrder.ORDER_ACTIVE) {
                  return false;
               }
               break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
               // Kinds with ordinals 0 to 14 run only in the ORDER_STATIC pass.
               if(order == SortOrder.ORDER_STATIC) {
                  return true;
               }

               return false;
            default:
               // Any other ordinal is passed to ThrowHelper.throwWithPrefix with the prefix "Topic
               // not implemented: ".
               ThrowHelper.throwWithPrefix(record.kind, "Topic not implemented: ");
               return false;
            }

            return true;
         }
      }

      return false;
   }

   @Override
   public final boolean isInstant() {
      return true;
   }

   @Override
   public final void afterApply(GameWorld world) {
   }

   public TopicStatusRule(long id) {
      super(id);
   }
}
