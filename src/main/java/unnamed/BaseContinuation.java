package unnamed;

import java.io.Serializable;

/**
 * A continuation whose body is invokeSuspend. Resuming runs the body; when it finishes without
 * suspending, its outcome (a value, or a Failure for a thrown error) resumes the completion, and
 * a chain of such continuations is unwound in a loop instead of by recursion.
 */
public abstract class BaseContinuation implements Continuation, CallerFrame, Serializable {
    public final Continuation completion;

    public BaseContinuation(Continuation completion) {
        this.completion = completion;
    }

    public final Continuation getCompletion() {
        return this.completion;
    }

    /**
     * Runs the body with the result it was resumed with; returns the outcome, or
     * SuspendState.COROUTINE_SUSPENDED when the body suspended.
     */
    public abstract Object invokeSuspend(Object result);

    /**
     * Makes a new instance of this body for the receiver, completing into completion. Only bodies
     * that take a receiver serve it.
     */
    public Continuation create(Object receiver, Continuation completion) {
        throw new UnsupportedOperationException("create(Object, Continuation) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        BaseContinuation current = this;
        Object param = result;
        while (true) {
            Continuation next = current.completion;
            if (next == null) {
                throw new IllegalStateException("Trying to resume a continuation without completion");
            }
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == SuspendState.COROUTINE_SUSPENDED) {
                    return;
                }
            } catch (Throwable exception) {
                outcome = new Failure(exception);
            }
            if (next instanceof BaseContinuation) {
                current = (BaseContinuation) next;
                param = outcome;
            } else {
                next.resumeWith(outcome);
                return;
            }
        }
    }

    @Override
    public CallerFrame getCallerFrame() {
        return completion instanceof CallerFrame ? (CallerFrame) completion : null;
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
