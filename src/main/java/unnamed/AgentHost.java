package unnamed;

/**
 * The host of a worker pool, as ActionAdapter kind 3 reaches the pool's session callback through it.
 */
public final class AgentHost {
    public WorkerPool pool;
}
