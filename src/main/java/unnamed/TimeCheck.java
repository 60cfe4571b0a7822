package unnamed;

/**
 * A task for the worker or main thread whose step is named check: it gets the time elapsed since the
 * task started and returns -1 when done, or the elapsed time at which to be called again.
 */
public interface TimeCheck extends TimeGate {
	long check(long time);

	@Override
	default long tryConsume(long time) {
		return check(time);
	}
}
