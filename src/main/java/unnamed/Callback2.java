package unnamed;

/**
 * Two-outcome callback: exactly one of these is expected per operation.
 */
public interface Callback2 {
    void onComplete();

    void onCancel();

    // Result and error callbacks are handed around under this type as well. Their callers use
    // several names for the same two outcomes; as in ErrorCallback, every error form ends in
    // logError and every result form in onResult, which an implementer overrides.

    default void logError(Exception exception) {
        UiFactory.logError("Error Encountered.", exception);
    }

    default void onError(Exception exception) {
        logError(exception);
    }

    default void fail(Exception exception) {
        onError(exception);
    }

    default void onFailure(Exception exception) {
        onError(exception);
    }

    default void reportError(Exception exception) {
        onError(exception);
    }

    /** A result that no override takes is dropped. */
    default void onResult(Object result) {
    }

    default void onResult2(Object result) {
        onResult(result);
    }

    default void onSuccess(Object result) {
        onResult(result);
    }

    default void onLoaded(Object result) {
        onResult(result);
    }

    default void succeed(Object result) {
        onResult(result);
    }

    default void reportResult(Object result) {
        onResult(result);
    }

    default void accept(Object result) {
        onResult(result);
    }

    /** Completion without a value. */
    default void onComplete2() {
        onComplete();
    }

    /** Progress needs no handling unless an implementer shows it. */
    default void onProgress3(float progress) {
    }

    default void update(float progress) {
        onProgress3(progress);
    }
}
