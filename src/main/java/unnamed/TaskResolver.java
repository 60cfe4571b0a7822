package unnamed;

/**
 * Resolves the target of a DispatchAction before it is dispatched (DispatchAction's first-commit
 * `Theme.resolve(target)`; the Theme class of this program is the star-rating theme, so the call
 * is split out here). No code shows a lookup for a Task, so the resolved target is the task itself.
 */
public final class TaskResolver {
    private TaskResolver() {
    }

    /** The resolved target: the task as given (plainest; nothing to look it up in is shown). */
    public static Task resolve(Task target) {
        return target;
    }
}
