package unnamed;

/**
 * A unit of work that a worker or the main thread runs when its time has come.
 */
public interface TimeGate {
	/**
	 * Called with the time elapsed since the task started: returns -1 once the work has run, or
	 * the elapsed time at which it wants to be called again.
	 */
	long tryConsume(long time);

	/** The same as tryConsume. */
	default long execute(long time) {
		return tryConsume(time);
	}

	/**
	 * Runs the work now, whatever its time, as a pending action that a screen holds is run when
	 * its product is chosen (SelectionActionDispatcher kind 0).
	 */
	default void execute() {
		tryConsume(Long.MAX_VALUE);
	}
}
