/*
 * Routes log calls to Android's Log under the fixed tag "GameApp". Both formatting entry points
 * format the message through ActionHandler.formatLocalized with a null first argument and hand the
 * result to logAt. logAt picks the Log method from the level's ordinal and passes the throwable
 * along only when one is given. Subclasses may override logAt but not the two final entry points.
 */
package unnamed;

import android.util.Log;

public abstract class AndroidLogger extends Logger2 {
    @Override
    public final void logFormat(LogLevel level, String message, Object... args) {
        String formatted = ActionHandler.formatLocalized(null, message, args);
        this.logAt(level, null, formatted);
    }

    @Override
    public final void write(LogLevel level, Throwable throwable, String message, Object arg0, Object arg1) {
        // The two trailing arguments are packed into a two-element array, so placeholders for both
        // are filled in order. The throwable skips formatting and goes straight to logAt.
        String formatted = ActionHandler.formatLocalized(null, message, new Object[]{arg0, arg1});
        this.logAt(level, throwable, formatted);
    }

    public void logAt(LogLevel level, Throwable throwable, String message) {
        // Ordinals 0 and 1 both map to verbose, 2 to debug, 3 to info, 4 to warn and 5 to error.
        // Any higher ordinal first logs a notice naming the level, then logs the message at error.
        switch (level.ordinal()) {
            case 0:
                if (throwable != null) {
                    Log.v("GameApp", message, throwable);
                } else {
                    Log.v("GameApp", message);
                }
                break;
            case 1:
                if (throwable != null) {
                    Log.v("GameApp", message, throwable);
                } else {
                    Log.v("GameApp", message);
                }
                break;
            case 2:
                if (throwable != null) {
                    Log.d("GameApp", message, throwable);
                } else {
                    Log.d("GameApp", message);
                }
                break;
            case 3:
                if (throwable != null) {
                    Log.i("GameApp", message, throwable);
                } else {
                    Log.i("GameApp", message);
                }
                break;
            case 4:
                if (throwable != null) {
                    Log.w("GameApp", message, throwable);
                } else {
                    Log.w("GameApp", message);
                }
                break;
            case 5:
                if (throwable != null) {
                    Log.e("GameApp", message, throwable);
                } else {
                    Log.e("GameApp", message);
                }
                break;
            default:
                Log.e("GameApp", "Logging not implemented for level " + level + ".");
                if (throwable != null) {
                    Log.e("GameApp", message, throwable);
                } else {
                    Log.e("GameApp", message);
                }
        }

    }
}
