package unnamed;

/**
 * The player's order to upgrade a piece's title or icon (effect type 415): applied locally it
 * upgrades at once (ResizeCommand.applyResize); for the turn it becomes a ResizeCommand step, only
 * for the player who holds the piece (its focus owner, or the province owner for a piece without
 * one).
 */
public final class TimedEffect415 extends TimedEffect2 {
    /** The body codec: the piece reference. */
    public static final TypeCodec3 CODEC = new TypeCodec3((byte) 32);

    /** The piece to upgrade. */
    public UnsignedByte target;

    public TimedEffect415(long turn) {
        super(turn);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        Effect effect = world.findEffect(this.target);
        if (effect != null) {
            ResizeCommand.applyResize(world, effect);
        }
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findEffect(this.target);
        if (effect == null) {
            return null;
        }
        PlayerState holder = effect.focusable ? effect.focusState.getPlayer() : effect.owner.province().owner;
        if (!player.equals(holder)) {
            return null;
        }
        ResizeCommand step = new ResizeCommand();
        step.key = this.target;
        return step;
    }

    @Override
    public final int getPriority() {
        return 415;
    }
}
