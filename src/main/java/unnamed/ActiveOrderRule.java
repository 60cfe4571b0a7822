/*
 * A timed rule bound to one piece, named by the id in activeOrder. Before it applies, it settles
 * that piece. When abandoning is on, buildAction offers a settlement step to the player who holds
 * the piece's focus. The rule takes part only in the active sort order, with a fixed priority, and
 * is not instant.
 */
package unnamed;

public final class ActiveOrderRule extends TimedEffect2 {

    public static final RecordCodec3 CODEC = new RecordCodec3((byte) 10);
    /**
     * Id of the piece the rule works on. Both beforeApply and buildAction look it up in the world,
     * and buildAction returns null when no piece has this id.
     */
    public UnsignedByte activeOrder;


    public ActiveOrderRule(long motionCounter) {
        super(motionCounter);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        SettlementEffectRule.applySettlement(world, world.findPieceById(this.activeOrder));
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findPieceById(this.activeOrder);
        if (effect == null || !player.equals(effect.focusState.getPlayer()) || !effect.titleEnabled || !((Effect) effect.titleState.config).titleStyle.active) {
            return null;
        }
        if (effect.focusState.getPlayer() != null && effect.focusState.getPlayer().equals(player)) {
            if (effect.owner.getExcluded().includes(player)) {
                return null;
            }
            // Under abandoning, the step is withheld only when flagB is on, the effect is
            // focusable, its focus is limited and the player's level is below the title style's
            // minLevel. For example, level 3 against minLevel 5 gets null, and level 5 gets the
            // step.
            if (world.settings.abandoning && (!world.settings.flagB || !effect.focusable || !effect.focusState.isLimited() || effect.focusState.getPlayer().level >= effect.titleState.config.titleStyle.minLevel)) {
                SettlementEffectRule settle = new SettlementEffectRule();
                settle.effect = effect.key;
                return settle;
            }
        }
        return null;
    }

    @Override
    public final void afterApply(GameWorld world) {
    }

    @Override
    public final int getPriority() {
        return 416;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_ACTIVE;
    }
}
