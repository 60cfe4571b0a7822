package unnamed;

/**
 * Reinforces the ready pieces that the player and its allies hold (ActionRecorder
 * .recordSelectOthers): effect type 311, resolved by the turn to a ReinforceAction for the acting
 * nation.
 */
public final class SelectOthersAction extends TimedEffect2 {

    public static final SelectOthersActionCodec FACTORY = new SelectOthersActionCodec();

    /** The nation that reinforces. */
    public UnsignedByte playerId;
    /** The keys of the pieces to reinforce; null means every piece the nation holds. */
    public ObjectList unitIds;

    public SelectOthersAction(long duration) {
        super(duration);
    }

    /** Shows the reinforcement at once, as the turn will apply it. */
    @Override
    public final void beforeApply(GameWorld world) {
        ReinforceAction.reinforceUnits(world, world.findNationById(this.playerId), this.unitIds);
    }

    /** A ReinforceAction for the acting nation; one recorded for another nation gives none. */
    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState nation = world.findNationById(this.playerId);
        if (nation != null && nation.equals(player)) {
            ReinforceAction step = new ReinforceAction();
            step.unitType = nation.entityRef;
            step.unitIds = this.unitIds;
            return step;
        }
        return null;
    }

    @Override
    public final int getPriority() {
        return 311;
    }
}
