/*
 * Delayed rule in which a player pays an invention's costs on a piece. buildAction checks each
 * condition and returns a CostEffect, or null when any check fails. beforeApply charges the costs
 * through CostEffect.applyCost. The rule runs only in the ORDER_STATIC pass.
 */
package unnamed;

public final class UnitOrderRule extends TimedEffect2 {
   public UnsignedByte targetKey;
   public UnsignedByte sourceKey;
   public static final RecordCodec3 codec = new RecordCodec3((byte)16);
   public static final RecordCodec3 CODEC = codec;

   @Override
   public final boolean isInstant() {
      return false;
   }

   @Override
   public final int getPriority() {
      return 411;
   }

   @Override
   public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
      return order == SortOrder.ORDER_STATIC;
   }

   @Override
   public final void afterApply(GameWorld world) {
   }

   @Override
   public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
      Effect piece = world.findPieceById(this.targetKey);
      Invention invention = world.findRecord(this.sourceKey);
      if(piece != null) {
         // Only the player whose focus holds the piece can act on it.
         if(player.equals(piece.focusState.getContent())) {
            int index = 0;

            while(true) {
               // Each negative cost is a charge that the player must cover, e.g. a cost of -5 for
               // a key needs at least 5 gold of that key; zero and positive entries are not
               // checked.
               if(index < invention.costs.keys.size) {
                  StateKey goldContent = (StateKey)invention.costs.keys.get(index);
                  if(((Integer)((ProbingObjectMap)invention.costs.store).get(goldContent)).intValue() < 0 && player.getGold(goldContent) < -((Integer)((ProbingObjectMap)invention.costs.store).get(goldContent)).intValue()) {
                     return null;
                  }

                  ++index;
                  continue;
               }

               ProvinceState provinceState = piece.titleState;
               // The piece's province must then have at least the configured minimum morale, the
               // piece's title must be enabled, and the province's category filter must accept the
               // invention.
               if(provinceState.morale >= world.regions.config.minMorale) {
                  if(piece.titleEnabled) {
                     if(provinceState.categoryFilter.accepts(invention)) {
                        if(world.settings.flagB) {
                           // With action points, an available focus whose pending points are
                           // below the invention's tier (what CostEffect charges) blocks the action.
                           if(piece.focusable && piece.focusState.isAvailable() && piece.focusState.getContent().pendingGold < invention.tier) {
                              return null;
                           }
                        }

                        // The effect targets the piece's key and carries the invention's
                        // definition.
                        CostEffect costEffect = new CostEffect();
                        costEffect.target = piece.key;
                        costEffect.source = invention.definition;
                        return costEffect;
                     }
                  }
               }

               // Failing the morale, title or filter check gives no action.
               return null;
            }
         }
      }

      // A piece that is not found, or whose focus belongs to another player, also gives no action.
      return null;
   }

   @Override
   public final void beforeApply(GameWorld world) {
      CostEffect.applyCost(world, world.findPieceById(this.targetKey), world.findRecord(this.sourceKey));
   }

   public UnitOrderRule(long id) {
      super(id);
   }
}
