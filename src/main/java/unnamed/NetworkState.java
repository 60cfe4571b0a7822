package unnamed;

/**
 * The network identity of a game entry (GameEntry.info) that the game-join panel's details request
 * sends (ViewBinder kind 7, opcode 25): its region, its name and its timestamp, written in that
 * order.
 */
public final class NetworkState {
    public Object region;
    public Object name;
    public long timestamp;

    public final Object region() {
        return this.region;
    }

    public final Object name() {
        return this.name;
    }

    public final long timestamp() {
        return this.timestamp;
    }
}
