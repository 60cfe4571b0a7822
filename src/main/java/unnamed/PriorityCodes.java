package unnamed;

/**
 * Reads back the number under which a priority is stored (see Priorities.toValue): the
 * priority's ordinal.
 */
public final class PriorityCodes {
    public static Priority fromValue(int value) {
        Priority[] all = Priority.values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown priority: " + value);
        }
        return all[value];
    }
}
