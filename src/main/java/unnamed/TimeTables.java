package unnamed;

/**
 * The tables the game setup's time panel offers. DURATIONS holds the 37 turn durations of
 * GameUtils.timeoutsMillis (one minute to eight hours, ascending, in milliseconds); the real-time
 * setup turns its entries of three minutes or more into turn counts. durations() gives the
 * turn-count choices of the turn-based modes: the candidate sizes of 30 or more.
 */
public final class TimeTables {
    public static final long[] DURATIONS = GameUtils.timeoutsMillis;

    public static long[] durations() {
        return GameUtils.getLargeSizes();
    }
}
