package unnamed;

/**
 * The world's turn-start event holder (GameWorld.events), which the turn start step processes
 * after every nation has begun the turn.
 */
public final class TurnEvents {

    /**
     * Empty hook: a turn's events are pending steps (GameWorld.pendingEvents) that applyEvents
     * already runs, the turn start step among them, so running them from here would recurse; no
     * code shows any other turn-start event.
     */
    public final void process(GameWorld world) {
    }
}
