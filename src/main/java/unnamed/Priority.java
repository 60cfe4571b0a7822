package unnamed;

/**
 * The priority levels available.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    /** The standard priority, under which most work runs. */
    public static final Priority STD = DEFAULT;
}
