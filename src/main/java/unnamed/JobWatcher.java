package unnamed;

/**
 * A completion node that watches its job on behalf of another party; ErrorHandlerAdapter is one,
 * passing the job's end on to its child task.
 */
public abstract class JobWatcher extends JobNode {
}
