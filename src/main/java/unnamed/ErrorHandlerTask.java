/*
 * A coroutine job that passes every error to the game's coroutine exception handler along with its
 * context.
 */
package unnamed;

public class ErrorHandlerTask extends CoroutineJob {
    public ErrorHandlerTask(CoroutineContextLike context, boolean isError) {
        super(context, isError);
    }

    @Override
    public final boolean handleError(Throwable throwable) {
        GameUtils.handleCoroutineException(this.context, throwable);
        // Returns true for every throwable once the handler has run.
        return true;
    }
}
