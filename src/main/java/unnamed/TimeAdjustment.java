package unnamed;

/**
 * The two time amounts, in milliseconds, that the options panel's timer adjustment sends for a
 * game (the first and the second field of the panel).
 */
public final class TimeAdjustment {
    public long first;
    public long second;
}
