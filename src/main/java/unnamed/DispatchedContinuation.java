package unnamed;

/**
 * A continuation whose resumptions run on its dispatcher: resumeWith keeps the result and hands
 * this task to the dispatcher, whose thread then resumes the wrapped continuation (see
 * DispatchedTask.run). A dispatcher that needs no dispatch resumes it at once.
 */
public final class DispatchedContinuation extends DispatchedTask implements Continuation {
    public final DispatcherBase dispatcher;
    public final Continuation continuation;
    /** What updateThreadContext takes for the context; no element here carries a thread value. */
    public final Object state;
    private Object result = DrawableFactory.UNDEFINED;

    public DispatchedContinuation(DispatcherBase dispatcher, Continuation continuation) {
        // Mode 0: the resume is delivered even when the job was cancelled meanwhile.
        super(0);
        this.dispatcher = dispatcher;
        this.continuation = continuation;
        this.state = null;
    }

    @Override
    public CoroutineContextLike getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        CoroutineContextLike context = continuation.getContext();
        if (dispatcher.isDispatchNeeded(context)) {
            this.result = value instanceof Failure ? new HandledThrowable(false, ((Failure) value).cause) : value;
            this.mode = 0;
            dispatcher.dispatch(context, this);
        } else {
            continuation.resumeWith(value);
        }
    }

    @Override
    public Continuation getDelegate() {
        return this;
    }

    @Override
    public Object takeState() {
        Object value = this.result;
        this.result = DrawableFactory.UNDEFINED;
        return value;
    }

    @Override
    public String toString() {
        return "DispatchedContinuation[" + dispatcher + ", " + continuation + ']';
    }
}
