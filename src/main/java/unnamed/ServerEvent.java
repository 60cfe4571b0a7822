package unnamed;

/**
 * One event that ResultCallbackAdapter3 (any mode but 0) lists: its entry box holds a GameCoinData.
 */
public final class ServerEvent {

    public ComparableValueBox entry;
}
