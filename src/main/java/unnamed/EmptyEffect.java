package unnamed;

/**
 * The player's choice of one of the world's pending events, kept as its index into
 * GameWorld.pendingEvents; the chosen event itself is what is carried out.
 */
public final class EmptyEffect extends TimedEffect2 implements EffectEntry {

    /** Index into the pending events, or -1 when the event was not found. */
    public int index;

    public EmptyEffect(long duration) {
        super(duration);
    }

    /** Carries out the chosen event on the world, in the event's own two steps (ProcessingStep.process). */
    @Override
    public final void beforeApply(GameWorld world) {
        ProcessingStep event = buildAction(null, world, null);
        if (event != null) {
            event.preProcess(world);
        }
    }

    @Override
    public final void afterApply(GameWorld world) {
        ProcessingStep event = buildAction(null, world, null);
        if (event != null) {
            event.postProcess(world);
        }
    }

    @Override
    public final ProcessingStep buildAction(PlayerState player, GameWorld world, DistanceMap distances) {
        ProcessingStep[] events = world.pendingEvents;
        return events != null && index >= 0 && index < events.length ? events[index] : null;
    }

    @Override
    public final int getPriority() {
        return 100;
    }
}
