package unnamed;

/**
 * The target of the listener of the coin-join screen (ActionHandler5.listener.target): refresh
 * cancels the task it still holds as payload (a Refreshable4) before the join goes on.
 */
public final class AnimationRunner {
    /** The pending task; null when none is running. */
    public Object payload;
}
