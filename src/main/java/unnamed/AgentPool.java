package unnamed;

/**
 * The pool of an agent host (AgentHost.pool), as ActionAdapter kind 3 reads it: its session is
 * the tagged callback whose own callback a reset or a chosen level completes.
 */
public final class AgentPool {
    public TaggedCallback3 session;
}
