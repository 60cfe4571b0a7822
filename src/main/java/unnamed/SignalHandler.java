package unnamed;

/**
 * Type of BaseSignalState; callers use no members of it.
 */
public interface SignalHandler {
}
