package unnamed;

/**
 * Base callback with no-op progress and result hooks; only errors do anything by default.
 */
public abstract class ErrorCallback implements LiveCallback, ResultSink, Callback2 {
    public static final PlainCallback STATE_LOGGER;

    static {
        STATE_LOGGER = new PlainCallback();
    }

    /**
     * Routes every error through one fixed message, so subclasses override this to add context.
     */
    public void logError(Exception exception) {
        UiFactory.logError("Error Encountered.", exception);
    }

    public void onProgress(float f) {
    }

    public void onResult(Object result) {
    }

    public void onError(Exception exception) {
        logError(exception);
    }

    public void onFailure(Exception exception) {
        logError(exception);
    }

    public void fail(Exception exception) {
        logError(exception);
    }

    public void reportError(Exception exception) {
        logError(exception);
    }

    public void deliverError(Exception exception) {
        logError(exception);
    }

    public void onSuccess(Object result) {
        onResult(result);
    }

    public void complete(Object result) {
        onResult(result);
    }

    public void onValue(Object result) {
        onResult(result);
    }

    public void onResult2(Object result) {
        onResult(result);
    }

    public void onLoaded(Object result) {
        onResult(result);
    }

    public void report(Object result) {
        onResult(result);
    }

    /**
     * The two outcomes under which callbacks are handed around as a Callback2 (UserInfoLoader's
     * off-thread result and error posts, PendingAction kinds 3 and 4, cast it so): a completion
     * without a value is a null result, and a cancelled request delivers nothing.
     */
    public void onComplete() {
        onResult(null);
    }

    public void onCancel() {
    }
}
