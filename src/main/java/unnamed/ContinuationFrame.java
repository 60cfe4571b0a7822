package unnamed;

/**
 * The continuation that a suspend function is started with in a non-empty context
 * (GameUtils.startCoroutine): it runs in that context and hands the function's result on to its
 * completion; a failure is thrown instead, as SuspendResultHandler does for the empty context.
 */
public final class ContinuationFrame extends ContinuationBase {

    public ContinuationFrame(Continuation continuation, CoroutineContextLike context) {
        super(continuation, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.rethrowIfError(result);
        return result;
    }
}
