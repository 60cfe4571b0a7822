package unnamed;

/**
 * The order of the constants fixes their ordinal values.
 */
public enum SafetyMode {

    NONE,
    NONE_STRONGER,
    MODE,
    MODE_POSITIVE,
    MODE_NEGATIVE,
    MODE_NEGATIVE_PART;

    /** Cached once so that the codec can index it without copying values() on every read. */
    public static final SafetyMode[] VALUES = values();
    public static final SafetyModeCodec CODEC = new SafetyModeCodec();
}
