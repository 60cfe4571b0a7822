package unnamed;

/**
 * Error side of a content request: SwitchCallback kinds 6 and 8 (DataLoader2.sendRecord and
 * sendConfig) hand a failed send to their handler through logError. Without an override the error
 * is logged the way ErrorCallback logs it.
 */
public interface ContentCallback {

    default void logError(Exception exception) {
        UiFactory.logError("Error Encountered.", exception);
    }
}
