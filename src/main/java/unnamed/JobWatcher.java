package unnamed;

/**
 * A completion node that a job also tells when it is being cancelled, not only when it has
 * completed; ErrorHandlerAdapter is one, so a parent's cancellation reaches its child.
 */
public abstract class JobWatcher extends JobNode {
}
