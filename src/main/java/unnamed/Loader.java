/*
 * Rebuilds a game world by replaying the actions held in a ContextStack. When caching, it restores
 * a copy from a snapshot of the source world; otherwise it replays onto the source itself. For
 * each action, load records whether the owner nation could perform it, then applies it. The
 * constructor stores the resulting world in current and the per-action results in history.
 * getResult looks up the owning nation lazily and keeps it, and each load clears that cached
 * nation.
 */
package unnamed;

public final class Loader {
    public final ByteRingBuffer config;
    public ObjectArrayList history;
    public final ContextStack spec;
    public final boolean cached;
    public PlayerState result;
    public volatile GameWorld current;
    public final GameWorld source;

    public Loader(GameWorld source, boolean initCache, ContextStack spec, ByteRingBuffer seed) {
        this.source = source;
        this.cached = initCache;
        this.spec = spec;
        this.history = new ObjectList(0x100, 0);
        // A snapshot of the source is taken only when caching is requested and no seed was passed.
        // Otherwise the seed is kept as given, and it may be null when caching is off.
        if (seed == null && initCache) {
            this.config = new ByteRingBuffer(GameWorld.loader.snapshot(source));
        } else {
            this.config = seed;
        }

        Pair loaded = load();
        this.current = (GameWorld) loaded.first;
        this.result = null;
        this.history = (ObjectArrayList) loaded.second;
    }

    public final PlayerState getResult() {
        PlayerState obj = this.result;
        if (obj == null) {
            final ContextStack myInput = this.spec;
            final GameWorld myGameState = this.current;
            if (myInput.owner == null) {
                // With no owner id the result stays null, so every later call repeats this check.
                obj = null;
            } else {
                obj = myGameState.findNationById(myInput.owner);
            }
            this.result = obj;
        }
        return obj;
    }

    /** The callers read the owning nation under these names too; each is getResult. */
    public final PlayerState getPlayer() {
        return getResult();
    }

    public final PlayerState getCurrentPlayer() {
        return getResult();
    }

    public final PlayerState resolve() {
        return getResult();
    }

    public final Pair load() {
        GameWorld gs;
        PlayerState inputOwner = null;
        if (this.cached) {
            // Each cached load restores from the same config, so repeated loads start from the
            // same saved state.
            gs = (GameWorld) GameWorld.loader.restore(this.source, this.config);
            this.result = null;
        } else {
            gs = this.source;
            this.result = null;
        }
        ContextStack actionLog = this.spec;
        if (actionLog.owner != null) {
            inputOwner = gs.findNationById(actionLog.owner);
        }
        // history.size serves only as the initial capacity of the new list.
        ObjectList moveInfo = new ObjectList(this.history.size, 0);
        // The check runs before apply, so each recorded result reflects the world before that
        // action. An action that throws is logged and skipped, its check result stays recorded,
        // and the replay goes on with the next action.
        for (int i = 0, historyN = actionLog.stack.size; i < historyN; i++) {
            TimedEffect2 ev = actionLog.peekAt(i);
            moveInfo.add(
                    GameUtils.canPerformAction(gs, inputOwner, ev));
            try {
                ev.apply(gs);
            } catch (Exception exc) {
                UiFactory.logException("Error during Input.apply(...).", exc);
            }
        }
        return new Pair(gs, moveInfo);
    }
}
