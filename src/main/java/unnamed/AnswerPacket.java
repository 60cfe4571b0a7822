/*
 * Applies a yes/no answer to a pending action. preProcess finds the destination nation and takes
 * the action its resource pool holds under source. It lets the action apply its outcome, then
 * records the answer kind and closes the action.
 */
package unnamed;

public final class AnswerPacket extends ProcessingStep {
    public UnsignedByte source;
    public boolean accepted;
    public UnsignedByte destination;
    public static final RecordCodec2 TYPE =
            new RecordCodec2((byte) 11);

    @Override
    public final void preProcess(GameWorld world) {
        // The cast requires the pool entry under source to be an ObjectiveAction, or a
        // ClassCastException is thrown.
        ObjectiveAction action = (ObjectiveAction) world.findNationById(destination).resourcePool.get(source);
        PlayerState nation = world.findNationById(destination);
        boolean isAccepted = accepted;
        // The outcome is applied before handler and closed are set, so applyOutcome runs while
        // they still hold their earlier values.
        action.applyOutcome(world, nation, isAccepted);
        long gameTime = world.clock.turn;
        action.handler = isAccepted ? AnswerKind.ANSWER_ACCEPTED : AnswerKind.ANSWER_REJECTED;
        action.closed = true;
        // Resets the pool's visibleCount to -1 after the answer is applied.
        nation.resourcePool.visibleCount = -1;
    }

    @Override
    public final void postProcess(GameWorld world) {}

    @Override
    public final int getPriority() {
        return 503;
    }
}
