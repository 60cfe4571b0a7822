/*
 * Timed effect that sets the closed flag of one resource pool entry, looked up by sourceRef, on
 * the player given by targetRef. beforeApply changes world state directly, while buildAction emits
 * a ToggleFlagAction for that player only.
 */
package unnamed;

// Action that sets the flag of a resource pool entry of the target player
public final class ModeStateOp extends TimedEffect2 {

    public static final ActionType FACTORY;
    public UnsignedByte sourceRef;
    public UnsignedByte targetRef;
    public boolean enabled;

    @Override
    public final void afterApply(GameWorld world) {
    }

    @Override
    public final void beforeApply(GameWorld world) {
        KeyedRecord entry = world.findNationById(this.targetRef).resourcePool.get(this.sourceRef);
        PlayerState player = world.findNationById(this.targetRef);
        entry.closed = this.enabled;
        // After the flag is written, the pool's visibleCount is reset to -1 instead of adjusted,
        // whether or not the flag value changed.
        player.resourcePool.visibleCount = -1;
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        KeyedRecord entry = world.findNationById(this.targetRef).resourcePool.get(this.sourceRef);
        PlayerState targetPlayer = world.findNationById(this.targetRef);
        boolean enabled = this.enabled;
        // The pool lookup can yield null for an unknown sourceRef. In that case, or when the
        // acting player is not the target, no action is built.
        if (entry != null && player.equals(targetPlayer)) {
            ToggleFlagAction action = new ToggleFlagAction();
            action.target = entry.key;
            action.source = targetPlayer.entityRef;
            action.enabled = enabled;
            return action;
        }
        return null;
    }

    @Override
    public final int getPriority() {
        return 506;
    }

    @Override
    public final boolean canExecuteOrder(GameWorld world, SortOrder order) {
        return order == SortOrder.ORDER_STATIC;
    }

    @Override
    public final boolean isInstant() {
        return false;
    }

    public ModeStateOp(long id) {
        super(id);
    }

    static {
        FACTORY = new ActionType((byte) 3);
    }
}
