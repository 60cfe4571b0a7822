/*
 * Holds a time and a double, returned through Event as timestamp and scale; both start at zero.
 */
package unnamed;

public final class Reading implements Event {
    public long time = 0;
    public double value = 0;

    @Override
    public final long getTimestamp() {
        return this.time;
    }

    @Override
    public final double getScale() {
        return this.value;
    }
}
