package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

/**
 * A job whose whole state is one volatile field, changed by compare-and-swap. While incomplete the
 * state is an Activatable: an EmptyState (no handlers), one JobNode (one handler), a
 * NullObjectValue list of handlers, or a SourceHolder (a list of a job not started yet). Once
 * complete it is the final value (boxed in a ValueResult when it looks incomplete) or a
 * HandledThrowable for a failed or cancelled job. Completion runs every handler with the cause.
 * A child is attached to its parent through an ErrorHandlerAdapter, which is the child's parent
 * handle: a child's failure cancels the parent, and the parent's end cancels the child.
 */
public class StatefulJob implements JobHandle, ChildTask {
    private volatile Object _state$volatile;
    private volatile ErrorFilter parentHandle;

    public static final long STATE_OFFSET;

    static {
        try {
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(StatefulJob.class.getDeclaredField("_state$volatile"));
        } catch (NoSuchFieldException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public StatefulJob(boolean active) {
        this._state$volatile = active ? DrawableFactory.EMPTY : new EmptyState(false);
    }

    public final Object currentState() {
        return _state$volatile;
    }

    private boolean swapState(Object expected, Object update) {
        return UnsafeAccess.UNSAFE.compareAndSwapObject(this, STATE_OFFSET, expected, update);
    }

    /** Attaches this job under parent (none when null); an ended parent cancels it at once. */
    public final void setParent(StatefulJob parent) {
        if (parent == null) {
            parentHandle = NonDisposableHandle.INSTANCE;
            return;
        }
        parent.start();
        ErrorHandlerAdapter handle = new ErrorHandlerAdapter(this);
        parentHandle = handle;
        parent.invokeOnCompletion(handle);
        if (isCompleted()) {
            handle.dispose();
            parentHandle = NonDisposableHandle.INSTANCE;
        }
    }

    /** Whether this job takes the failures of its children as its own (it has a rooted ancestor). */
    public boolean rooted() {
        return true;
    }

    /** Takes a failure that nothing above this job handled; a plain job takes none. */
    public boolean accepts(Throwable exception) {
        return false;
    }

    @Override
    public final boolean isActive() {
        Object state = _state$volatile;
        return state instanceof Activatable && ((Activatable) state).isActive();
    }

    public final boolean isCompleted() {
        return !(_state$volatile instanceof Activatable);
    }

    /** Makes a job made inactive active; false when it was already started or complete. */
    public final boolean start() {
        while (true) {
            Object state = _state$volatile;
            if (state instanceof EmptyState && !((EmptyState) state).active) {
                if (swapState(state, DrawableFactory.EMPTY)) return true;
            } else if (state instanceof SourceHolder) {
                if (swapState(state, ((SourceHolder) state).source)) return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Runs node.onJobCompleted when this job completes (at once when it already has) and returns
     * the node, whose dispose takes it off again.
     */
    public final Disposable invokeOnCompletion(JobNode node) {
        node.job = this;
        while (true) {
            Object state = _state$volatile;
            if (state instanceof EmptyState) {
                EmptyState empty = (EmptyState) state;
                if (empty.active) {
                    if (swapState(state, node)) return node;
                } else {
                    swapState(state, new SourceHolder(new NullObjectValue()));
                }
            } else if (state instanceof JobNode) {
                NullObjectValue list = new NullObjectValue();
                list.addLast((JobNode) state);
                swapState(state, list);
            } else if (state instanceof Activatable) {
                NullObjectValue list = ((Activatable) state).getState();
                if (list.addLast(node)) {
                    // The completing thread may run the node too: whoever takes it off runs it.
                    if (_state$volatile != state && !(_state$volatile instanceof Activatable) && claim(node)) {
                        node.onJobCompleted(causeOf(_state$volatile));
                    }
                    return node;
                }
            } else {
                node.onJobCompleted(causeOf(state));
                return NonDisposableHandle.INSTANCE;
            }
        }
    }

    /**
     * Takes a node of a completed job's list off it, as dispose would; true for the one caller
     * that did, so that a handler added while the job completes runs once.
     */
    private static boolean claim(LinkedNode node) {
        while (true) {
            Object next = node.getNext();
            if (!(next instanceof LinkedNode)) {
                return false;
            }
            if (UnsafeAccess.UNSAFE.compareAndSwapObject(node, LinkedNode.NEXT_OFFSET, next, new RemovedMarker((LinkedNode) next))) {
                return true;
            }
        }
    }

    private static Throwable causeOf(Object state) {
        return state instanceof HandledThrowable ? ((HandledThrowable) state).cause : null;
    }

    /** Completes the job with value; false when it was already complete. */
    public final boolean complete(Object value) {
        return completeWith(value instanceof Activatable ? new ValueResult(value) : value);
    }

    /** Cancels the job with cause (a plain cancellation when null); false when it was already complete. */
    public final boolean cancel(Throwable cause) {
        Throwable reason = cause != null ? cause : new CancellationException("Job was cancelled");
        return completeWith(new HandledThrowable(false, reason));
    }

    private boolean completeWith(Object finalState) {
        Object state;
        do {
            state = _state$volatile;
            if (!(state instanceof Activatable)) return false;
        } while (!swapState(state, finalState));
        Throwable cause = causeOf(finalState);
        ErrorFilter parent = parentHandle;
        // A failure goes up to the parent first; one that nobody above takes is this job's own.
        if (cause != null && !(cause instanceof CancellationException)
                && (parent == null || !parent.accepts(cause))) {
            accepts(cause);
        }
        if (parent != null) {
            parent.dispose();
            parentHandle = NonDisposableHandle.INSTANCE;
        }
        if (state instanceof JobNode) {
            ((JobNode) state).onJobCompleted(cause);
        } else {
            NullObjectValue list = ((Activatable) state).getState();
            if (list != null) {
                for (LinkedNode node : list.nodes()) {
                    if (claim(node)) {
                        ((JobNode) node).onJobCompleted(cause);
                    }
                }
            }
        }
        return true;
    }

    /**
     * The child handle that follows node in its job's handler list, or null when no child
     * follows (the walk ends at the list head).
     */
    public static ErrorHandlerAdapter getHandler(ErrorHandlerAdapter node) {
        LinkedNode current = node;
        while (current.hasChanges()) {
            current = current.getPrevNode();
        }
        while (true) {
            current = current.getNextNode();
            if (current instanceof ValueNode || current == node) {
                return null;
            }
            if (current instanceof ErrorHandlerAdapter && !current.hasChanges()) {
                return (ErrorHandlerAdapter) current;
            }
        }
    }

    /**
     * Hands value on to the child job of child (or of the next child handle after it): a
     * ResumeHandler waits for that job's end; true when one job is still running and took the
     * handler, false when no child is left (ResumeHandler.onJobCompleted then tries again and
     * else resumes this job).
     */
    public final boolean tryResume(ResumeNode node, ErrorHandlerAdapter child, Object value) {
        ErrorHandlerAdapter current = child;
        while (current != null) {
            // A child job that has already ended is skipped (invokeOnCompletion would run the
            // handler at once, and this walk goes on as well).
            if (current.handler instanceof StatefulJob && !((StatefulJob) current.handler).isCompleted()
                    && ((StatefulJob) current.handler).invokeOnCompletion(new ResumeHandler(this, node, current, value)) != NonDisposableHandle.INSTANCE) {
                return true;
            }
            current = getHandler(current);
        }
        return false;
    }

    /** The result this job ends with once no child is waited for: the value (a ResumeNode holds no result of its own, only its dispatcher). */
    public Object resolveResult(ResumeNode node, Object value) {
        return value;
    }

    /** Resumes this job with its result: it completes with it. */
    public final void resume(Object result) {
        complete(result);
    }

    /** A child's failure: it cancels this job; a cancellation of the child does not. */
    public final boolean handleChildError(Throwable cause) {
        if (cause instanceof CancellationException) {
            return true;
        }
        cancel(cause);
        return rooted();
    }

    /** This job's parent ended: this job is cancelled with the parent's exception. */
    @Override
    public final void onParentCancelled(StatefulJob parent) {
        cancel(parent.getCancellationException());
    }

    @Override
    public final CancellationException getCancellationException() {
        Object state = _state$volatile;
        if (state instanceof Activatable) {
            throw new IllegalStateException("Job is still new or active: " + this);
        }
        Throwable cause = causeOf(state);
        if (cause instanceof CancellationException) {
            return (CancellationException) cause;
        }
        CancellationException exception = new CancellationException(getClass().getSimpleName()
                + (cause != null ? " is cancelled" : " has completed normally"));
        if (cause != null) {
            exception.initCause(cause);
        }
        return exception;
    }

    @Override
    public String toString() {
        Object state = _state$volatile;
        String text = state instanceof Activatable ? (((Activatable) state).isActive() ? "Active" : "New")
                : state instanceof HandledThrowable ? "Cancelled" : "Completed";
        return getClass().getSimpleName() + '{' + text + "}@" + DrawableFactory.addressOf(this);
    }
}
