package unnamed;

/**
 * What a store request (StoreRequest.h) answers to: the product loader (PopupScreen.showLoading)
 * wraps its waiting callback in kind 0. The sound loader's RequestCallback has the same name in the
 * first commit but another constructor and other results, so the store's is its own class. Plainest:
 * kind 0 hands the store's answer, its progress and its failure on to the wrapped callback unchanged
 * (no store is implemented in the code; the billing stand-in answers unpaid).
 */
public final class StoreRequestCallback extends ErrorCallback {
    public final ErrorCallback callback;
    public final byte kind;

    public StoreRequestCallback(ErrorCallback callback, byte kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        this.callback.onResult(result);
    }

    @Override
    public final void onProgress(float f) {
        this.callback.onProgress(f);
    }

    @Override
    public final void logError(Exception exception) {
        this.callback.logError(exception);
    }
}
