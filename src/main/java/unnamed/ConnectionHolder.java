package unnamed;

/**
 * Holds the session that a connect button starts (Listener2 kind 11 initialises it).
 */
public final class ConnectionHolder {
    public NetworkComponentsProvider session;

    public ConnectionHolder(NetworkComponentsProvider session) {
        this.session = session;
    }
}
