package unnamed;

/**
 * The player's order to rename a settlement (ActionCommand kind 19): the effect of priority 419,
 * which the effect list codec stores under that type code. Applied locally it renames at once;
 * for the turn it becomes a RenameAction step, only for the player who holds the settlement.
 */
public final class RenameRule extends TimedEffect2 {
    public static final TypeCodec3 FACTORY = new TypeCodec3((byte) 35);
    /** The settlement (piece) to rename. */
    public UnsignedByte key;
    /** The new name, as the player typed it (trimmed). */
    public String name;

    public RenameRule(long turn) {
        super(turn);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        RenameAction.applyRename(world, world.findEffect(this.key), this.name);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findEffect(this.key);
        // Only the player who holds the settlement may rename it.
        if (effect == null || !player.equals(effect.focusState.getPlayer())) {
            return null;
        }
        RenameAction step = new RenameAction();
        step.targetId = this.key;
        step.newName = this.name;
        return step;
    }

    @Override
    public final int getPriority() {
        return 419;
    }
}
