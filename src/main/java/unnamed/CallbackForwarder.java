package unnamed;

/**
 * Second half of a login at start (TaskCallbackImpl kind 28): once the login itself has reported
 * the first half of the progress, the page shown after it reports the second half, and its
 * success or failure goes on to the login's own callback.
 */
public final class CallbackForwarder extends Callback4 {
    public final Callback4 target;

    public CallbackForwarder(Callback4 target) {
        this.target = target;
    }

    @Override
    public final void onSuccess() {
        this.target.onSuccess();
    }

    @Override
    public final void onError(Exception error) {
        this.target.onError(error);
    }

    @Override
    public final void onProgress(float progress) {
        this.target.onProgress(0.5f + progress * 0.5f);
    }
}
