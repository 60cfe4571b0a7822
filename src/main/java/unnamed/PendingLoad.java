package unnamed;

/**
 * A world load waiting for its answer (the owner of the TaskCallback7 that ResponseCallback
 * answers): the loader whose loading state the answer resets, and the callback that gets the
 * loaded world.
 */
public final class PendingLoad {
    public final WorldLoader loader;
    public final Callback2 target;

    public PendingLoad(WorldLoader loader, Callback2 target) {
        this.loader = loader;
        this.target = target;
    }
}
