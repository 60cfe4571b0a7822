package unnamed;

/**
 * The player's order of effect type 413 to turn a piece into a new piece of another front type:
 * the old piece (source), the front type (target) and the id reserved for the new piece (context).
 * Applied locally it converts at once; for the turn it becomes a TransferEffect step, only for the
 * player who holds the piece.
 */
public final class TimedEffect413 extends TimedEffect2 {
    /** The body codec: source, target and context references. */
    public static final TypeCodec3 CODEC = new TypeCodec3((byte) 33);

    public UnsignedByte sourceRef;
    public UnsignedByte targetRef;
    public UnsignedByte contextRef;

    public TimedEffect413(long turn) {
        super(turn);
    }

    /** The step this order stands for, with the same three references. */
    private TransferEffect toStep() {
        TransferEffect step = new TransferEffect();
        step.sourceRef = this.sourceRef;
        step.targetRef = this.targetRef;
        step.contextRef = this.contextRef;
        return step;
    }

    @Override
    public final void beforeApply(GameWorld world) {
        toStep().preProcess(world);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        Effect effect = world.findPieceById(this.sourceRef);
        // The step converts the piece for its focus owner, so only that player produces it.
        if (effect == null || !effect.focusable || !player.equals(effect.focusState.getPlayer())) {
            return null;
        }
        return toStep();
    }

    @Override
    public final int getPriority() {
        return 413;
    }
}
