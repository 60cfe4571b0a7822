/*
 * Holds one shared ModeDispatcher2 constant, built with byte 16, as the default key.
 */
package unnamed;

public abstract class DefaultKeyHolder implements LineFormattable {
    /**
     * Default key.
     */
    public static final ModeDispatcher2 DEFAULT_KEY = new ModeDispatcher2((byte) 16);
}
