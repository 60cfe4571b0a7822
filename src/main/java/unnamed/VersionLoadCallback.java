/*
 * An error callback that forwards an asynchronous result to a ProgressListener. Kind 0 serves a
 * daemon-version load and expects a String; any other kind expects a TextLayout. On error, kind 0
 * logs an exception and other kinds log at debug level, and both then complete the listener with
 * null.
 */
package unnamed;

public final class VersionLoadCallback extends ErrorCallback {
    public final byte kind;
    public final ProgressListener callback;

    public VersionLoadCallback(ProgressListener progressListener, byte kind) {
        super();
        this.kind = kind;
        this.callback = progressListener;
    }

    @Override
    public final void logError(Exception exception) {
        byte kind = this.kind;
        ProgressListener callback = this.callback;
        switch (kind) {
            case 0:
                AppHelpers.logException("Error loading daemon version.", exception);
                // Completing with null after logging means the listener hears back on failure as
                // well as on success.
                callback.complete(null);
                return;
            default:
                AppHelpers.logDebug("Toon Font: n/a.", exception);
                callback.complete(null);
                return;
        }
    }

    @Override
    public final void onResult(Object obj) {
        byte kind = this.kind;
        ProgressListener progressListener = this.callback;
        switch (kind) {
            case 0:
                // The cast throws if obj is not a String; the default branch likewise needs a
                // TextLayout.
                progressListener.complete((String) obj);
                return;
            default:
                progressListener.complete((TextLayout) obj);
                return;
        }
    }
}
