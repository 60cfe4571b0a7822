package unnamed;

/**
 * The player's order of effect type 404 on one piece: applied locally it runs the unit step at
 * once (TileAction.applyToUnit); for the turn it becomes a TileAction step, only for the player
 * who holds the piece (its focus owner, or the province owner for a piece without one).
 */
public final class TimedEffect404 extends TimedEffect2 {
    /** The body codec: the piece reference. */
    public static final TypeCodec3 CODEC = new TypeCodec3((byte) 31);

    /** The piece the order is for. */
    public UnsignedByte target;

    public TimedEffect404(long turn) {
        super(turn);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        TileAction.applyToUnit(world, world.findEffect(this.target));
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findEffect(this.target);
        if (effect == null) {
            return null;
        }
        PlayerState holder = effect.focusable ? effect.focusState.faction() : effect.owner.province().owner;
        if (!player.equals(holder)) {
            return null;
        }
        TileAction step = new TileAction();
        step.targetRef = this.target;
        return step;
    }

    @Override
    public final int getPriority() {
        return 404;
    }
}
