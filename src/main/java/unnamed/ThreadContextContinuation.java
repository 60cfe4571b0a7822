/*
 * Continuation wrapper that carries thread-context values across a resume. The constructor ensures
 * the context holds SingletonContextElement. Without a DispatcherBase interceptor it updates and
 * at once restores the thread context, storing the old value. afterResume first restores any
 * stored value, then enters the completion's context. It hands the outer value to the nearest
 * ThreadContextContinuation caller frame, resumes, and restores the outer value unless that frame
 * still holds it. threadLocal is per thread, so stored values are seen only by the thread that
 * stored them.
 */
package unnamed;

public final class ThreadContextContinuation extends ResumableContinuation2 {

    public final ThreadLocal threadLocal;

    // Set once a thread context has been saved for later restoring.
    private volatile boolean threadLocalIsSet;

    public ThreadContextContinuation(Continuation completion, CoroutineContextLike context) {
        // The marker element is added only when absent; createThreadContext checks for it.
        super(completion, (context.get(SingletonContextElement.INSTANCE) == null) ? context.plus(SingletonContextElement.INSTANCE) : context);

        this.threadLocal = new ThreadLocal();

        boolean hasDispatcher = completion.getContext()
            .get(DateNavigator.INTERCEPTOR_KEY) instanceof DispatcherBase;
        if (!hasDispatcher) {
            // The value returned by the update is what restoring needs later, so it is kept after
            // the immediate restore.
            Object value = DrawableFactory.updateThreadContext(context, null);
            DrawableFactory.restoreThreadContext(context, value);
            storeThreadLocal(context, value);
        }
    }

    public void storeThreadLocal(CoroutineContextLike context, Object value) {
        threadLocalIsSet = true;
        threadLocal.set(new Pair(context, value));
    }

    /**
     * Always clears this thread's slot. Returns false only when a value was stored once but none
     * remains on this thread, meaning another path already restored it.
     */
    public boolean releaseThreadLocal() {
        boolean result = this.threadLocalIsSet && this.threadLocal.get() == null;
        this.threadLocal.remove();
        return !result;
    }

    @Override
    public void afterResume(Object outcome) {
        // resume the actual continuation in the right context
        if (this.threadLocalIsSet) {
            // A stored pair is restored once and removed, so it cannot be applied twice.
            Pair tmp = (Pair) this.threadLocal.get();
            if (tmp != null) {
                DrawableFactory.restoreThreadContext((CoroutineContextLike) tmp.first, tmp.second);
            }

            this.threadLocal.remove();
        }

        Object outcome0 = GameUtils.toFailureResult(outcome);
        Continuation completion = this.completion;
        CoroutineContextLike context = completion.getContext();

        ThreadContextContinuation threadContinuation = null;
        Object veiledOuterState = DrawableFactory.updateThreadContext(context, null);
        // When the update returns UNDEFINED, no caller frame is asked to hold the outer value.
        if (veiledOuterState != DrawableFactory.UNDEFINED) {
            threadContinuation = ThreadContextContinuation.createThreadContext(completion, context, veiledOuterState);
        }

        try {
            this.completion.resumeWith(outcome0);
        } catch (Throwable e) {
            // restore the outer context unless the new continuation still holds it
            if (threadContinuation == null || threadContinuation.releaseThreadLocal()) {
                DrawableFactory.restoreThreadContext(context, veiledOuterState);
            }

            throw e;
        }

        // Same rule as on failure: restore here unless the holding frame still owns the value.
        if (threadContinuation == null || threadContinuation.releaseThreadLocal()) {
            DrawableFactory.restoreThreadContext(context, veiledOuterState);
        }

    }

    /**
     * The ThreadContextContinuation among the callers of continuation, which from then on holds
     * oldValue to restore after it resumes; null when the context carries no such continuation.
     */
    public static ThreadContextContinuation createThreadContext(Continuation continuation, CoroutineContextLike context, Object oldValue) {
        // Null when continuation is not a CallerFrame or the context lacks the marker element.
        if (!(continuation instanceof CallerFrame) || context.get(SingletonContextElement.INSTANCE) == null) {
            return null;
        }
        CallerFrame frame = (CallerFrame) continuation;
        // Walks up the caller chain; the first ThreadContextContinuation found stores the value
        // and is returned.
        while (frame != null) {
            if (frame instanceof ThreadContextContinuation) {
                ((ThreadContextContinuation) frame).storeThreadLocal(context, oldValue);
                return (ThreadContextContinuation) frame;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }
}
