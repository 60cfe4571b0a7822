package unnamed;

/**
 * Runs block with the receiver once, in the given context, and completes with what it returns;
 * when the block suspends, the result it later resumes with completes it. A third resume is an
 * error.
 */
public final class ContextualContinuation extends ContinuationBase {
    public final BinaryInvoker block;
    public final Continuation receiver;

    public byte state;

    public ContextualContinuation(Continuation completion, CoroutineContextLike context, BinaryInvoker block, Continuation receiver) {
        super(completion, context);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (state) {
            case 0:
                state = 1;
                AppHelpers.rethrowIfError(result);
                Casts.checkFunction(block);
                return block.invoke(receiver, this);
            case 1:
                state = 2;
                AppHelpers.rethrowIfError(result);
                return result;
            default:
                throw new IllegalStateException("This coroutine had already completed");
        }
    }
}
