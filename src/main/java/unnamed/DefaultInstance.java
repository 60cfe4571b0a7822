/*
 * A single shared instance of an AndroidLogger subclass that adds nothing of its own.
 */
package unnamed;

public final class DefaultInstance extends AndroidLogger {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
