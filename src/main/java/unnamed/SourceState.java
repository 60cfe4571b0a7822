package unnamed;

/**
 * The state that a StateSource reports of itself (StateSource.getState()); a source that keeps
 * no state of its own reports null, and its content holds what it shows.
 */
public interface SourceState {
}
