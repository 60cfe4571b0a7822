/*
 * An instant rule with priority 402, usable only in the static order phase, that places a piece at
 * a front with a value and descriptive text. buildAction checks both targets and every placement
 * condition, then returns a PlacePieceAction or null. beforeApply calls placePiece directly with
 * the same four fields and skips those checks. afterApply does nothing.
 */
package unnamed;

public final class ConditionalEffectRule extends TimedEffect2 {

   public static final RecordCodec3 ruleStyle;
   public UnsignedByte effectValue;
   public UnsignedByte firstTarget;
   public UnsignedByte secondTarget;
   public String effectText;


   static {
      ruleStyle = new RecordCodec3((byte)11);
   }

   public ConditionalEffectRule(long id) {
      super(id);
   }

   @Override
   public final void afterApply(GameWorld context) {}

   @Override
   public final ProcessingStep buildAction(PlayerState node, GameWorld context, DistanceMap distances) {
      Effect piece = context.findPieceById(this.firstTarget);
      // front is null when the second target does not resolve, in which case nothing is placed.
      Value front = context.findFrontById(this.secondTarget);
      UnsignedByte value = this.effectValue;
      String text = this.effectText;
      // Requires an active front whose rule applies to this node, and a piece placed on this node
      // that the rule accepts. The level check passes when the minimum is 0 or less or the owner
      // has no profile; for example, a minimum of 5 with a profile at level 3 fails. The depth
      // check applies only when depthLimited is set.
      if(piece != null && front != null && front.active && front.rule.appliesTo(node) && piece.position.isPlaced() && piece.position.getNode().equals(node) && front.rule.canAccept(context, piece)
            && (front.rule.getMinLevel() <= 0 || !piece.owner.getCoin().hasProfile() || piece.owner.getCoin().profile.stats.level >= front.rule.getMinLevel())
            && (!context.settings.depthLimited || node.depth >= front.rule.minDepth)) {
         PlacePieceAction action = new PlacePieceAction();
         action.pieceId = piece.key;
         action.sourceId = front.source;
         action.targetId = value;
         action.pieceDescription = text;
         return action;
      } else {
         // Null means no action is produced for this node.
         return null;
      }
   }

   @Override
   public final boolean canExecuteOrder(GameWorld context, SortOrder phase) {
      return phase == SortOrder.ORDER_STATIC;
   }

   @Override
   public final int getPriority() {
      return 402;
   }

   @Override
   public final boolean isInstant() {
      return true;
   }

   @Override
   public final void beforeApply(GameWorld context) {
      PlacePieceAction.placePiece(context, context.findPieceById(this.firstTarget), context.findFrontById(this.secondTarget), this.effectValue, this.effectText);
   }
}
