/*
 * A ticker that sets count() steps of one unit plus remainingUnits as a repeating cycle, and
 * reports in units where the session clock lies in that cycle. The clock is sampled once per frame
 * and offset from the time of construction. The unit is kept at least 10 and the remainder at
 * least 0.
 */
package unnamed;

public abstract class TimeEstimator extends Ticker {

	public long unit;
	public long remainingUnits;
	public long lastUpdate	= 0;
	public long lastTick	= 0;
	public long startOffset= 0;

	public abstract int count();

	public TimeEstimator(final long unit) {
		super();
		this.startOffset = -ClientSession.instance().currentTime();

		setUnit(unit);
	}

	public final int remainingTime() {
		int count	= count();

		if(count != 0) {
			long time		= this.unit * count;
			long remaining	= this.remainingUnits + time;

			if(remaining != 0) {
				final long currentTick = ClientSession.instance().frameCount();

				// Is this a new frame?
				if(currentTick != lastTick) {
					lastTick = currentTick;
					lastUpdate = ClientSession.instance().currentTime();
				}

				// Example: with unit 10, count 3 and remaining 5, the cycle is 35. An elapsed 25
				// is under the 30 of the steps, so the result is 2. Past 30, the negative distance
				// to the cycle end is divided instead.
				long estimated = MathUtils.mod(lastUpdate + startOffset, remaining);
				long time_i = unit;

				return (int) (estimated < time ? estimated / time_i : (estimated - remaining) / time_i);
			}
		}

		return 0;
	}

	public final int totalTime() {
		int count	= count();

		return count + (int) ((this.unit - 1L + this.remainingUnits) / this.unit);
	}

	public final void setUnit(final long unit) {
		this.unit = unit < 10L ? 10L : unit;
	}

	public final void setRemaining(final long remaining) {
		this.remainingUnits = remaining < 0L ? 0L : remaining;
	}
}
