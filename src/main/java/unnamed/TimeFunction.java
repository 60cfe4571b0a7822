package unnamed;

/**
 * A task for the worker or main thread whose step is named nextDelay: it gets the time elapsed since the
 * task started and returns -1 when done, or the elapsed time at which to be called again.
 */
public interface TimeFunction extends TimeGate {
	long nextDelay(long time);

	@Override
	default long tryConsume(long time) {
		return nextDelay(time);
	}
}
