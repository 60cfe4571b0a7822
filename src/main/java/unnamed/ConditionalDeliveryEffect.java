package unnamed;

/**
 * The player's vote order (ActionRecorder.recordBoolAction, cast from the vote panel): the effect
 * of priority 514, which the effect list codec stores under that type code. Applied locally it
 * files the player at once; for the turn it becomes a VisibilityCommand step, only for the player
 * who cast it. enabled puts the player into the hand set, otherwise into the discard set.
 */
public final class ConditionalDeliveryEffect extends TimedEffect2 {
    /** The body codec: the player reference, then the flag. */
    public static final TypeCodec3 SERIALIZER = new TypeCodec3((byte) 30);

    /** The player who cast the vote. */
    public UnsignedByte playerId;
    /** The choice: true for the first option. */
    public boolean enabled;

    public ConditionalDeliveryEffect(long turn) {
        super(turn);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        VisibilityCommand.applyVisibility(world, world.findNationById(this.playerId), this.enabled);
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState voter = world.findNationById(this.playerId);
        // Only the voting player itself produces the step; for any other player this returns null.
        if (voter == null || !voter.equals(player)) {
            return null;
        }
        VisibilityCommand step = new VisibilityCommand();
        step.ref = this.playerId;
        step.restore = this.enabled;
        return step;
    }

    @Override
    public final int getPriority() {
        return 514;
    }
}
