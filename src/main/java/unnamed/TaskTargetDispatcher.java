package unnamed;

/**
 * Dispatches a resolved DispatchAction target (DispatchAction's first-commit static
 * `Dispatcher.dispatch(..)`; the Dispatcher class of this program is the session/contact
 * dispatcher with instance methods only, so the call is split out here). No existing dispatcher
 * takes a Task and no code shows what dispatching one does, so it reports "Not implemented." as
 * the platform base does for work it does not have (request not shown).
 */
public final class TaskTargetDispatcher {
    private TaskTargetDispatcher() {
    }

    public static void dispatch(Task target) {
        throw new BitmapRuntimeException("Not implemented.");
    }
}
