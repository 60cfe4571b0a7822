/*
 * Processing step with priority 407. Before processing, it finds a piece by spec and applies
 * applyScroll to it: optional income, cost deductions scaled by moves, two flag updates, and
 * adding the remaining moves to movesUsed.
 */
package unnamed;

public final class ScrollRule extends ProcessingStep {
   public static final RecordCodec2 SCROLL_RULE = new RecordCodec2((byte)3);
   public UnsignedByte spec;

   public static void applyScroll(GameWorld worldProxy, Effect piece) {
      // Income is added to pending gold only when action points are enabled, the piece is
      // selectable and its focus state can attack.
      if (worldProxy.settings.actionPointsEnabled && piece.selectable && piece.focusState.canAttack()) {
         PlayerState owner = piece.focusState.canDefend();
         owner.pendingGold = owner.pendingGold + piece.background.income;
      }

      UnitDefenseState fork = piece.foreground;
      NodeKey cost = piece.focusState.canDefend();
      GameSettingsState variant = ((Effect)fork.delegate).background;
      int maxScaledMoves = fork.getRemainingMoves();
      // Zero remaining moves still count as one, so the costs are never scaled down to nothing.
      if (maxScaledMoves == 0) {
         maxScaledMoves = 1;
      }

      // Deducts each cost entry, scaled by the remaining moves
      for (int i = 0; i < variant.costTable.keys.size; i++) {
         StateKey node = (StateKey) variant.costTable.keys.get(i);
         // Each amount is multiplied by the moves before dividing by scaleFactor. For example,
         // amount 30 with 2 moves and scaleFactor 4 deducts 60 / 4 = 15. Integer division
         // truncates.
         cost.setGold(node, cost.getGold(node) - variant.costTable.amounts.get(node) * maxScaledMoves / variant.scaleFactor);
      }

      if (piece.active && ((Effect)piece.foreground.delegate).background.tertiaryEnabled) {
         piece.layoutMode.ignoreCost = true;
         piece.layoutMode.finished = piece.layoutMode.ignoreCost;
      }

      if (piece.titleEnabled) {
         piece.titleState.mode = 1;
         piece.titleState.reserveAmount = piece.titleState.mode;
      }

      int moves = piece.foreground.getRemainingMoves();
      UnitDefenseState foreground = piece.foreground;
      // Adds the remaining moves to movesUsed, clamps the sum to the range 0 to getMaxMoves(), and
      // copies it into moves. For example, 3 used, 2 remaining and a maximum of 4 give 4.
      foreground.movesUsed = MathUtils.clamp(foreground.movesUsed + moves, 0, foreground.getMaxMoves());
      foreground.moves = foreground.movesUsed;
   }

   @Override
   public final int getPriority() {
      return 407;
   }

   @Override
   public final void preProcess(GameWorld world) {
      Effect piece = world.findPieceById(this.spec);
      applyScroll(world, piece);
   }

   @Override
   public final void postProcess(GameWorld view) {
   }
}
