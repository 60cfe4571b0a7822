package unnamed;

/**
 * Base callback with no-op progress and result hooks; only errors do anything by default.
 */
public abstract class ErrorCallback {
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
}
