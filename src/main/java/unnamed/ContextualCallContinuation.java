package unnamed;

/**
 * Hands the result it is resumed with on to its completion, in the given context; a Failure is
 * thrown instead.
 */
public final class ContextualCallContinuation extends ContinuationBase {
    public ContextualCallContinuation(Continuation completion, CoroutineContextLike context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.rethrowIfError(result);
        return result;
    }
}
