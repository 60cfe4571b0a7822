package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * A suspended call's continuation that can be resumed once: the first result reaches the
 * delegate, a second resume is an error. initCancellability binds it to the job of its context.
 */
public final class CancellableTask<T> implements kotlin.coroutines.Continuation<T> {
    public final kotlin.coroutines.Continuation<T> delegate;

    /** The job of the delegate's context, once initCancellability has run; null without one. */
    public CoroutineContext.Element parentJob;

    private boolean resumed;

    public CancellableTask(kotlin.coroutines.Continuation<T> delegate) {
        this.delegate = delegate;
    }

    /** Looks up the job that a cancellation of this call comes from. */
    public void initCancellability() {
        this.parentJob = this.delegate.getContext().get(ContextKeys.job);
    }

    @Override
    public CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        synchronized (this) {
            if (this.resumed) {
                throw new IllegalStateException("Already resumed, but proposed with update " + result);
            }
            this.resumed = true;
        }
        this.delegate.resumeWith(result);
    }
}
