package unnamed;

/**
 * The lowest and highest transfer speed that a download may use.
 */
public final class SpeedRange {
    public final long minimum;
    public final long maximum;

    public SpeedRange(long minimum, long maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }
}
