package unnamed;

/**
 * Holds the default preset.
 */
public abstract class Defaults {

    public static final Preset DEFAULT_SETTINGS
        = Preset.DEFAULT;

    /** The dispatcher that work naming no other runs on. */
    public static final DispatcherBase dispatcher = DEFAULT_SETTINGS;

    static {
        // The value is read only into a local and otherwise unused.
        int version = BaseConstants.VERSION;
    }
}
