/*
 * Reports the milliseconds since construction by Clock, or zero while the clock has not moved past
 * the start.
 */
package unnamed;

public final class ElapsedTimer implements TimeSource {

	public final long startMillis;

	public ElapsedTimer() {
		this.startMillis = Clock.currentMillis();
	}

	@Override
	public final long getTimeMillis() {
		long now = Clock.currentMillis();
		return (startMillis < now) ? (Clock.currentMillis() - startMillis) : 0;
	}

}
