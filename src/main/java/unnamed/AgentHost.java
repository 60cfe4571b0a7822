package unnamed;

/**
 * The host of an agent pool, as ActionAdapter kind 3 reaches the pool's session callback through it.
 */
public final class AgentHost {
    public AgentPool pool;
}
