package unnamed;

/** The status of the network service: whether the client is online. */
public final class NetworkStatus {
    public boolean online;

    public final boolean isOnline() {
        return this.online;
    }
}
