package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * An iterator whose values come from a suspending block: job is the block's coroutine, created
 * with this task as both receiver and completion (UiFactory.wrapContent). hasNext resumes the block
 * until it yields the next value or ends; the block's end completes this task.
 */
public final class ContentTask implements Iterator, Continuation {
    private static final int NOT_READY = 0;
    private static final int READY = 1;
    private static final int DONE = 2;
    private static final int FAILED = 3;

    /** The block's coroutine, resumed for each value; null while a value waits or after the end. */
    public Continuation job;
    private int state = NOT_READY;
    private Object nextValue;

    @Override
    public final boolean hasNext() {
        while (true) {
            switch (this.state) {
                case NOT_READY:
                    break;
                case READY:
                    return true;
                case DONE:
                    return false;
                default:
                    throw new IllegalStateException("Iterator has failed.");
            }
            // Marked failed while the block runs, so an exception out of it leaves the iterator
            // failed instead of resuming a finished block.
            this.state = FAILED;
            Continuation step = this.job;
            this.job = null;
            step.resumeWith(UnitValue.INSTANCE);
        }
    }

    @Override
    public final Object next() {
        if (this.state == NOT_READY && !this.hasNext()) {
            throw new NoSuchElementException();
        }
        if (this.state != READY) {
            if (this.state == DONE) {
                throw new NoSuchElementException();
            }
            throw new IllegalStateException("Iterator has failed.");
        }
        this.state = NOT_READY;
        Object value = this.nextValue;
        this.nextValue = null;
        return value;
    }

    /**
     * Called by the block through its receiver: hands one value to the iterator and suspends the
     * block until the next hasNext.
     */
    public final Object yieldValue(Object value, Continuation continuation) {
        this.nextValue = value;
        this.state = READY;
        this.job = continuation;
        return SuspendState.COROUTINE_SUSPENDED;
    }

    @Override
    public final CoroutineContextLike getContext() {
        return GameSymbol.INSTANCE;
    }

    /** The block's completion: a failure is rethrown to the caller of hasNext, else the end. */
    @Override
    public final void resumeWith(Object result) {
        AppHelpers.rethrowIfError(result);
        this.state = DONE;
    }
}
