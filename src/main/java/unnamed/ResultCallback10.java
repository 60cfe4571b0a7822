/*
 * Forwards the outcome of a load to a TaskCallbackImpl. A successful result calls onLoad. A failed
 * result calls onError with an exception that FormattedException.ERROR_TYPE_A parses from the
 * result. An error is passed straight on. Mode 0 and every other mode take the same actions, since
 * the branches differ only in break versus return.
 */
package unnamed;

public final class ResultCallback10 implements ResultCallback4 {
    public final byte mode;
    public final TaskCallbackImpl callback;
    public ResultCallback10(TaskCallbackImpl callback, byte mode){
        this.mode = mode;
        this.callback = callback;
    }
    @Override
    public final void onError2(final Exception error) {
        final byte mode = this.mode;
        final LoadScreen target = this.callback;
        switch (mode) {
            case 0: {
                target.onError(error);
                break;
            }
            default: {
                target.onError(error);
                return;
            }
        }
    }

    @Override
    public final void onResult3(final TagAwareReader result) {
        final byte mode = this.mode;
        final LoadScreen target = this.callback;
        switch (mode) {
            case 0: {
                if (result.isSuccess()) {
                    target.onLoad();
                    break;
                }
                // The parsed value is cast to Exception, so it throws a ClassCastException if the
                // parser returns anything else.
                target.onError((Exception) FormattedException.ERROR_TYPE_A.parse(result));
                break;
            }
            default: {
                if (result.isSuccess()) {
                    target.onLoad();
                    return;
                }
                target.onError((Exception) FormattedException.ERROR_TYPE_A.parse(result));
            }
        }
    }
}
