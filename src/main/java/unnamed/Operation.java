package unnamed;

/**
 * An operation that its owner may call off: cancelling tells the operation to undo or reload what
 * it showed (RefreshTask reloads its list).
 */
public abstract class Operation {
    public abstract void cancel();
}
