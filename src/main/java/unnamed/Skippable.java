package unnamed;

/**
 * A task for the worker or main thread whose step is named skip: it gets the time elapsed since the
 * task started and returns -1 when done, or the elapsed time at which to be called again.
 */
public interface Skippable extends TimeGate {
	long skip(long time);

	@Override
	default long tryConsume(long time) {
		return skip(time);
	}
}
