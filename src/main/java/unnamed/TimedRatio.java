/*
 * Holds a ratio and a duration, exposes them through the Canvas getters getScale2 and
 * getTimestamp, and starts both at zero.
 */
package unnamed;

public final class TimedRatio extends DelegatingWrapper implements Canvas {

    public TimedRatio(final byte b) {
        super(b);
    }

    public double ratio;

    public long durationMs;

    @Override
    public final long getTimestamp() {
        return this.durationMs;
    }

    @Override
    public final double getScale2() {
        return this.ratio;
    }
}
