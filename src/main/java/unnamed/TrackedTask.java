package unnamed;

/**
 * A task whose run is tracked: while it runs, a reorder of its frames restarts its lifecycle
 * (EventDispatcher's default kind).
 */
public class TrackedTask {
    /** The callback whose payload is the workspace the frames belong to; may be null. */
    public TaggedCallback4 callback;
    /** Restarted after a change while the task runs; may be null. */
    public Lifecycle2 lifecycle;
    public boolean running;

    public final boolean isRunning() {
        return running;
    }
}
