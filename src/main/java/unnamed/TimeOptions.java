package unnamed;

/**
 * The speed factors (percent of normal speed, as TimingLimit.percent holds them) that the game
 * setup's time panel offers per kind of timing. The panel stores the chosen entry in the timing,
 * or the first entry when it shows no choice.
 */
public final class TimeOptions {
    /**
     * Turn-based games have no speed choice (the panel lists speed factors only for real-time
     * modes): they always run at normal speed.
     */
    public static final int[] TURN_COUNTS = {100};

    /**
     * The minimum speed factors a real-time game can be set to run at, normal speed (100, the
     * default of stored timings) among them.
     */
    public static final int[] REALTIME_COUNTS = {25, 50, 75, 100, 150, 200, 300, 400};

    private TimeOptions() {
    }
}
