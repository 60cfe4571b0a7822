package unnamed;

/**
 * What a ModeDispatcher's owner targets: run reads the value of its state.
 */
public final class ModeTarget {
    public ValueHolder3 state;
}
