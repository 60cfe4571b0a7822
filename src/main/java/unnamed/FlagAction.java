package unnamed;

/**
 * The player's flag toggle (ActionRecorder.recordFlagAction): sets the nation's flagged state.
 * Effect type 309; the turn resolves it to a ToggleFlagAction2 for the acting nation. Repeated
 * toggles within a turn edit the newest FlagAction in place.
 */
public final class FlagAction extends TimedEffect2 {

    public static final FlagActionCodec FACTORY = new FlagActionCodec();

    /** The nation that toggled. */
    public UnsignedByte playerId;
    /** The flagged state chosen. */
    public boolean value;

    public FlagAction(long duration) {
        super(duration);
    }

    @Override
    public final void beforeApply(GameWorld world) {
        PlayerState nation = world.findNationById(this.playerId);
        nation.flagged = this.value;
        nation.underSiege = this.value;
    }

    /** A ToggleFlagAction2 for the acting nation; a toggle made for another nation gives none. */
    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState nation = world.findNationById(this.playerId);
        if (nation != null && nation.equals(player)) {
            ToggleFlagAction2 step = new ToggleFlagAction2();
            step.target = nation.entityRef;
            step.visible = this.value;
            return step;
        }
        return null;
    }

    @Override
    public final int getPriority() {
        return 309;
    }
}
