package unnamed;

/**
 * The player's choice of research (ActionRecorder.recordReference, setResearch): the config that
 * the nation researches next, or none to abort the research. Effect type 306; the turn resolves it
 * to a ResearchEffect for the acting nation.
 */
public final class ReferenceAction extends TimedEffect2 {

    public static final ReferenceActionCodec FACTORY = new ReferenceActionCodec();

    /** The nation that chose. */
    public UnsignedByte playerId;
    /** The chosen research config, or null when the research is aborted. */
    public UnsignedByte capId;

    public ReferenceAction(long duration) {
        super(duration);
    }

    /**
     * Shows the choice at once, as the turn will apply it: the nation's research points at the
     * chosen config (an abort also clears the research score) and the no-research notice closes.
     */
    @Override
    public final void beforeApply(GameWorld world) {
        ResearchEffect step = new ResearchEffect();
        step.sourceRef = this.playerId;
        step.targetRef = this.capId;
        step.preProcess(world);
    }

    /** A ResearchEffect for the acting nation; a choice made for another nation gives none. */
    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        PlayerState nation = world.findNationById(this.playerId);
        if (nation != null && nation.equals(player)) {
            ResearchEffect step = new ResearchEffect();
            step.sourceRef = nation.entityRef;
            step.targetRef = this.capId;
            return step;
        }
        return null;
    }

    @Override
    public final int getPriority() {
        return 306;
    }
}
