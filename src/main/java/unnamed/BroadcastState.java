package unnamed;

/**
 * When this client last sent a broadcast, in Clock.now() milliseconds; 0 before the first one.
 */
public abstract class BroadcastState {
    public static long lastSentAt;
}
