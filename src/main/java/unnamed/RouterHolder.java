package unnamed;

/**
 * Holds the event router of a ranking entry's handler; null while none is set.
 */
public final class RouterHolder {
    public EventRouter router;
}
