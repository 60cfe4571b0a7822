/*
 * Continuation step that passes the result through AppHelpers.rethrowIfError and then returns the
 * same object.
 */
package unnamed;

public final class SuspendResultHandler extends RestrictedContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        AppHelpers.rethrowIfError(result);
        return result;
    }

    public SuspendResultHandler(Continuation continuation) {
        super(continuation);
    }
}
