package unnamed;

/**
 * The priority levels available.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST,
}
