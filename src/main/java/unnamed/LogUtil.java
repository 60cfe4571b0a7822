package unnamed;

import android.util.Log;

/**
 * Log helpers of the event transport: debug lines under a tag, shown only when that tag is
 * loggable at debug level.
 */
public final class LogUtil {
    /** The log tag for a transport component. */
    public static String tag(String component) {
        return component;
    }

    /** Logs the message, formatted with the argument, at debug level. */
    public static void debug(Object argument, String component, String format) {
        String tag = tag(component);
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.format(format, argument));
        }
    }

    public static void warn(String message) {
        AppHelpers.logWarning(message);
    }
}
