package unnamed;

/**
 * The on-screen keyboard layouts, built once and shared by every keyboard screen.
 */
public final class KeyLayouts {
    /** The recorder whose target holds the layouts: alphabet, shifted alphabet, numbers, symbols. */
    public static ActionRecorder shared;
    public static boolean built;
    public static boolean rowsBuilt;
    public static boolean keysBuilt;

    private KeyLayouts() {
    }
}
