package unnamed;

/**
 * The player's order of effect type 417 to move an amount of units out of a piece to its owner
 * (ItemMoveAction.moveItem). Applied locally it moves at once; for the turn it becomes an
 * ItemMoveAction step, only for the player who holds the piece (its focus owner, or the province
 * owner for a piece without one).
 */
public final class TimedEffect417 extends TimedEffect2 {
    /** The body codec: the piece reference, then the amount. */
    public static final TypeCodec3 CODEC = new TypeCodec3((byte) 34);

    /** The piece the units come from. */
    public UnsignedByte target;
    /** How many units to move. */
    public int amount;

    public TimedEffect417(long turn) {
        super(turn);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        ItemMoveAction.moveItem(world, world.findPieceById(this.target), this.amount);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findPieceById(this.target);
        if (effect == null) {
            return null;
        }
        PlayerState holder = effect.focusable ? effect.focusState.getOwner() : effect.owner.province().owner;
        if (!player.equals(holder)) {
            return null;
        }
        ItemMoveAction step = new ItemMoveAction();
        step.column = this.target;
        step.position = this.amount;
        return step;
    }

    @Override
    public final int getPriority() {
        return 417;
    }
}
