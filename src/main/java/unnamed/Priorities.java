package unnamed;

/**
 * The number under which a priority is stored with upload jobs and transport contexts.
 */
public final class Priorities {
    public static int toValue(Priority priority) {
        return priority.ordinal();
    }
}
