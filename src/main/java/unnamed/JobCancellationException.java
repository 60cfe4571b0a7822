/*
 * A CancellationException that carries the job it cancels. It compares by message, job and cause,
 * and its toString appends the job. fillInStackTrace records no frames, so building one never
 * walks the stack.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient CoroutineJob job;

    public JobCancellationException(String message, Throwable cause, CoroutineJob job) {
        super(message);
        this.job = job;
        // initCause runs only for a non-null cause, so getCause stays null otherwise.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other == this || ((other instanceof JobCancellationException) &&
                AppContext.objectsEqual(((JobCancellationException) other).getMessage(), getMessage()) &&
                AppContext.objectsEqual(((JobCancellationException) other).job, job) &&
                AppContext.objectsEqual(((JobCancellationException) other).getCause(), getCause()));
    }

    @Override
    public final Throwable fillInStackTrace() {
        StackTraceElement[] emptyStackTrace = new StackTraceElement[0];
        setStackTrace(emptyStackTrace);
        return this;
    }

    @Override
    public final int hashCode() {
        String message = getMessage();
        // A null message throws NullPointerException here, before any hashing.
        message.getClass();
        int result = 31 * message.hashCode();
        // Combines the message hash, the job hash and the cause hash with the factor 31; a null
        // cause adds 0.
        result = (31 * (result + job.hashCode())) + (getCause() != null ? getCause().hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + job;
    }
}
