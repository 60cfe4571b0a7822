package unnamed;

/**
 * Holds the row binder that a moderator task of kind 0 applies the chosen level options to.
 */
public final class RowHolder {
    public EntityRowBinder binder;
}
