package unnamed;

/**
 * The settlement effect rule.
 */
public final class SettlementEffectRule extends ProcessingStep {
    /**
     * The handler.
     */
    public static final TaggedSerializer HANDLER = new TaggedSerializer((byte) 17);
    /**
     * The effect.
     */
    public UnsignedByte effect;

    /**
     * Apply settlement.
     *
     * @param t the game world
     * @param f the settlement
     */
    public static void applySettlement(GameWorld t, Effect f) {
        // The player is taken from focusState even if the point charge below is skipped.
        final var player = f.focusState.getPlayer();
        if (t.rules.actionPoints) {
            if (f.focusable && f.focusState.isActive()) {
                // Points are charged only when the action point rule is on and the piece is
                // focusable with an active focus.
                player.pendingGold -= ((Effect) f.titleState.delegate).settings.actionPointCost;
            }
        }
        // The province is left without an owner whether or not points were charged.
        f.owner.getProvince().setOwner(null);
        if (t.rules.happiness) {
            // The bonus is added without a cap here; any range limit is left to setMorale.
            f.titleState.setMorale(f.titleState.morale + ((Effect) f.titleState.delegate).settings.moraleBonus);
        }
    }

    @Override
    public final void postProcess(GameWorld t) {
    }

    @Override
    public final void preProcess(GameWorld t) {
        final var effect = t.findPieceById(this.effect);
        applySettlement(t, effect);
    }

    @Override
    public final int getPriority() {
        // 26 << 4 = 416.
        return 26 << 4;
    }
}
