package unnamed;

/**
 * Turn step that names one nation, stored as its reference; a replay shows it to that nation.
 */
public final class ResultHolderAction extends ProcessingStep {
    public static final TypeCodec4 CODEC = new TypeCodec4((byte) 2);

    public UnsignedByte result;

    /**
     * The research the step's nation completes: the nation's current research (regionRef). The
     * turn makes this step when the research income covers the cost, and the upkeep step after
     * it (TableLayoutPass) clears the research, so it is still set while this step is shown.
     */
    public final CompletedResearch getResearch(GameWorld world) {
        return new CompletedResearch(world.findNationById(this.result).regionRef);
    }

    /**
     * Priority 902 is the tag under which the step serializer stores this step.
     */
    @Override
    public final int getPriority() {
        return 902;
    }
}
