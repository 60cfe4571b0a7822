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
}
