package unnamed;

/** The name some callers use for ErrorCallback, its only implementation; it declares that class's public methods. */
public interface LiveCallback {
    void logError(Exception exception);
    void onProgress(float f);
    void onResult(Object result);
    void onError(Exception exception);
    void onFailure(Exception exception);
    void fail(Exception exception);
    void reportError(Exception exception);
    void deliverError(Exception exception);
    void onSuccess(Object result);
    void complete(Object result);
    void onValue(Object result);
    void onResult2(Object result);
    void onLoaded(Object result);
    void report(Object result);
}
