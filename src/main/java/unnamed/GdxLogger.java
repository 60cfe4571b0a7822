/*
 * Forwards log messages to the libGDX application under the tag "libGDX", prefixing each with its
 * level label in parentheses and attaching the cause when there is one. Messages are dropped while
 * Gdx.app is null.
 */
package unnamed;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

public final class GdxLogger extends AndroidLogger {

    @Override
    public final synchronized void logAt(LogLevel level, Throwable cause, String message) {

		Application app = Gdx.app;
		if (app == null) {
			return;
		}
		
		// levels 1, 4 and 5 are reported as errors, 0, 2 and 3 as plain log lines
		switch (level.ordinal()) {
		case 0:
		case 2:
		case 3:
			if (cause != null) {
				app.log("libGDX", "(" + level.getLabel() + ") " + message, cause);
			} else {
				app.log("libGDX", "(" + level.getLabel() + ") " + message);
			}
			break;
		case 1:
		case 4:
		case 5:
			if (cause != null) {
				app.error("libGDX", "(" + level.getLabel() + ") " + message, cause);
			} else {
				app.error("libGDX", "(" + level.getLabel() + ") " + message);
			}
			break;
		default:
			// Ordinals above 5 throw instead of being logged.
			throw new BitmapRuntimeException("Char not implemented: " + level);
		}
	}

}
