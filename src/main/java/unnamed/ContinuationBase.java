package unnamed;

/**
 * A continuation body that runs in a context, by default that of its completion.
 */
public abstract class ContinuationBase extends BaseContinuation {
    private final CoroutineContextLike context;

    public ContinuationBase(Continuation completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    public ContinuationBase(Continuation completion, CoroutineContextLike context) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContextLike getContext() {
        return this.context;
    }

    /**
     * The continuation to resume so that the context's interceptor decides the thread. No
     * element kind of this program intercepts, so that is this continuation itself.
     */
    public final Continuation intercepted() {
        return this;
    }
}
