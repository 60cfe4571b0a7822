/*
 * Applies a resource entry to a piece during pre-processing: it may charge the owner's pending
 * gold, deducts each listed account scaled by troop count, adjusts morale and troops on the
 * piece's title, and stamps the entry's cooldown with the current turn. postProcess does nothing.
 */
package unnamed;

public final class ResourceTransferEffect extends ProcessingStep {
   public UnsignedByte sourceRef;
   public UnsignedByte targetRef;

   @Override
   public final int getPriority() {
      return 412;
   }

   @Override
   public final void preProcess(GameWorld game) {
      applyTransfer(game, game.findPieceById(this.sourceRef), game.findProfile(this.targetRef));
   }

   @Override
   public final void postProcess(GameWorld game) {
   }

   public static void applyTransfer(GameWorld game, Effect effect, ResourceEntry2 resource) {
      PlayerState focus = effect.focusState.getOwnerKey();
      if (game.settings.flagB) {
         focus.pendingGold -= resource.index;
      }

      resource.getClass();
      if (effect.titleEnabled) {
         long newTroopCount = effect.titleState.troopCount;

         for (int i = 0; i < resource.table.keys.size; i++) {
            StateKey accountKey = (StateKey) resource.table.order.get(i);
            int delta = resource.getCount(accountKey);
            if (resource.enabled) {
               // Scales per million troops in long arithmetic: count 5 with 150000 troops gives
               // 750000 / 1000000 = 0, raised to 1 so a positive cost is never waived.
               delta = (int)(delta * newTroopCount / 1000000L);
               if (resource.getCount(accountKey) > 0 && delta == 0) {
                  delta = 1;
               }
            }

            focus.setGold(accountKey, focus.getGold(accountKey) - delta);
         }
      }

      ProvinceState title = effect.titleState;
      title.getClass();
      if (resource.offsetX != 0 && game.settings.flagY) {
         title.setMorale(title.morale + resource.offsetX);
      }

      if (resource.offsetY != 0) {
         // offsetY is a percentage change: -20 gives 80, so 1000 troops become 800; integer
         // division truncates.
         int percent = resource.offsetY;
         percent += 100;
         title.setTroops(game, title.troopCount * percent / 100);
      }

      // The cooldown is stamped only when the title lists this entry.
      int index = title.indexOf(resource);
      if (index >= 0) {
         title.cooldowns[index] = game.clock.turn;
      }
   }

   public static final TaggedSerializer typeCode = new TaggedSerializer((byte)20);
}
