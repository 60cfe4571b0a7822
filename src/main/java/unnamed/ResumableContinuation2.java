/*
 * Coroutine job that reports its end to a completion continuation. On cancelling, the state is
 * turned into a result by GameUtils.toFailureResult and passed, with the intercepted completion,
 * to DrawableFactory.resumeWithResult. On completion, the converted value goes straight to
 * resumeWith. getCallerFrame exposes the completion only when it is itself a CallerFrame.
 */
package unnamed;

public class ResumableContinuation2 extends CoroutineJob implements CallerFrame {
    public final Continuation completion;

    public ResumableContinuation2(Continuation completion, CoroutineContextLike context) {
        super(context, true);
        this.completion = completion;
    }

    @Override
    public void onCancelling(Object state) {
        Continuation intercepted = GameUtils.intercept(completion);
        Object result = GameUtils.toFailureResult(state);
        DrawableFactory.resumeWithResult(result, intercepted);
    }

    @Override
    public void complete(Object complete) {
        this.completion.resumeWith(GameUtils.toFailureResult(complete));
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation completion = this.completion;
        if (completion instanceof CallerFrame) {
            return (CallerFrame) completion;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
