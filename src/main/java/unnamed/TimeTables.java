package unnamed;

/**
 * The turn durations that the game setup offers, in milliseconds: the 37 steps of
 * GameUtils.timeoutsMillis, from one minute to eight hours, in ascending order.
 */
public final class TimeTables {
    public static final long[] DURATIONS = GameUtils.timeoutsMillis;

    public static long[] durations() {
        return DURATIONS;
    }
}
