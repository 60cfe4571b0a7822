package unnamed;

/**
 * A cheat deal applied to one nation: its gold, the morale of its pieces or its claimed
 * inventions, each set to nothing or to the full amount.
 */
public enum EnumTypeA {
   ASSETS_ZERO,
   ASSETS_FULL,
   MORALE_ZERO,
   MORALE_FULL,
   INVENT_ZERO,
   INVENT_FULL;

   public static final TypedRecordSerializer SERIALIZER = new TypedRecordSerializer((byte) 14);
   public static final EnumTypeA[] VALUES = values();

   /** A null nation is left alone. */
   public final void apply(GameWorld world, PlayerState nation) {
      if (nation == null) {
         return;
      }
      switch (this) {
         case ASSETS_ZERO:
         case ASSETS_FULL:
            nation.setGoldRaw(this == ASSETS_FULL ? 10000000 : 0);
            break;
         case MORALE_ZERO:
         case MORALE_FULL:
            for (int index = 0; index < world.getPieceCount(); index++) {
               Effect f = world.getPiece(index);
               if (f != null && f.focusable && f.titleEnabled && nation.equals(f.focusState.getOwnerUnit())) {
                  f.titleState.setMorale(this == MORALE_FULL ? 100 : 0);
               }
            }
            nation.resetCache();
            break;
         default:
            nation.regionSet.clear();
            if (this == INVENT_FULL) {
               for (int i = 0; i < world.getAllianceCount(); i++) {
                  nation.claimTile(world.getAlliance(i));
               }
            }
            break;
      }
   }
}
