package unnamed;

import java.util.concurrent.CancellationException;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The job of one coroutine: it runs in a context and is also the continuation that receives the
 * coroutine's result. The state is a JobStates marker until the job is completed once with a
 * value or a HandledThrowable failure; the subclasses then resume whoever waits on it.
 */
public class CoroutineJob implements Continuation {
    public final CoroutineContextLike context;

    /** A JobStates marker while incomplete, then the final state. */
    private volatile Object state;

    public CoroutineJob(CoroutineContextLike context, boolean active) {
        this.context = context;
        // An inactive job waits for start() before it counts as active.
        this.state = active ? JobStates.active : JobStates.created;
    }

    /**
     * The continuation through which a suspended call resumes; the context's interceptor decides
     * the thread, so this is the library's intercepted continuation.
     */
    public static <T> kotlin.coroutines.Continuation<T> intercepted(kotlin.coroutines.Continuation<T> continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    @Override
    public CoroutineContextLike getContext() {
        return this.context;
    }

    public final Object getState() {
        return this.state;
    }

    public final boolean isActive() {
        return this.state == JobStates.active;
    }

    public final boolean isCompleted() {
        return !(this.state instanceof MarkerSymbol);
    }

    /** Makes a job created inactive active; runs at most once. */
    public void start() {
        synchronized (this) {
            if (this.state == JobStates.created) {
                this.state = JobStates.active;
            }
        }
    }

    @Override
    public final void resumeWith(Object result) {
        // A Failure result becomes a failure state that still has to be handled.
        Object proposed = result instanceof Failure ? new HandledThrowable(false, ((Failure) result).cause) : result;
        Object finalState = completeOnce(proposed);
        if (finalState == JobStates.waitingChildren) {
            return;
        }
        resumeWith2(finalState);
    }

    /**
     * Completes the job with the proposed state and returns the final state; a second completion
     * is an error. A proposed value that is itself a state marker is boxed in a ValueResult, so it
     * is not taken for an incomplete state.
     */
    public final Object completeOnce(Object proposed) {
        Object finalState = proposed instanceof MarkerSymbol ? new ValueResult(proposed) : proposed;
        synchronized (this) {
            if (isCompleted()) {
                throw new IllegalStateException("Job " + this + " is already complete or completing, but is being completed with " + proposed);
            }
            this.state = finalState;
        }
        if (finalState instanceof HandledThrowable) {
            Throwable cause = ((HandledThrowable) finalState).cause;
            // Cancellation is a normal end; a scoped job leaves its failure to the caller that
            // receives the result, any other job reports it.
            if (!(cause instanceof CancellationException) && !isScoped()) {
                handleError(cause);
            }
        }
        return finalState;
    }

    /** Whether the failure of this job belongs to the caller it resumes rather than to a handler. */
    public boolean isScoped() {
        return false;
    }

    /** Reports a failure of this job; true when it was taken. A plain job takes none. */
    public boolean handleError(Throwable throwable) {
        return false;
    }

    /** Runs after the job was completed through resumeWith, with the final state. */
    public void resumeWith2(Object state) {
        afterResume(state);
    }

    /** The same as resumeWith2. */
    public void afterResume(Object state) {
        complete(state);
    }

    /** The same as resumeWith2; by default the same as after a completion from elsewhere. */
    public void complete(Object state) {
        resumeWithException(state);
    }

    /** Runs after the job was completed, with the final state. */
    public void resumeWithException(Object state) {
        onCancelling(state);
    }

    /** The same as resumeWithException. A plain job resumes no one: it wakes threads that wait on it. */
    public void onCancelling(Object state) {
        synchronized (this) {
            notifyAll();
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + (isCompleted() ? "Completed" : isActive() ? "Active" : "New") + "}";
    }
}
