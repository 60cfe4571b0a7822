package unnamed;

/**
 * One player's turn in progress: provider replays the recorded actions onto the world, and state
 * is the recorder (kind 24, the one kind no other caller builds) through which the actions are
 * recorded, applied and undone.
 */
public final class ActionResolver {
    public final Loader provider;
    public final ActionRecorder state;
    // active: the newest action is applied; locked: it was edited in place (see ActionRecorder).
    public boolean active;
    public boolean locked;
    public boolean done;
    // Count of EventSelectActions, valid while lastIndex equals the action list size (-1: stale).
    public int index;
    public int lastIndex = -1;
    public ProbingObjectMap cache;

    /**
     * initCache makes the provider replay onto a restored copy of world instead of world itself;
     * applied tells whether the last recorded action counts as applied already.
     */
    public ActionResolver(GameWorld world, ContextStack spec, boolean initCache, boolean applied, ByteRingBuffer seed) {
        this.provider = new Loader(world, initCache, spec, seed);
        this.active = applied;
        this.state = new ActionRecorder(this, (byte) 24);
    }

    /**
     * Called after each applied action and after an undo rebuilt the world: the resolver is done
     * once every pending event of the world has its selection recorded.
     */
    public final void resolve() {
        if (!this.done && !this.state.hasMoreEvents()) {
            this.done = true;
        }
    }
}
