package unnamed;

/**
 * The root of a ClientNode: its context is the session whose client (a GameClient) holds the game
 * service that creation requests are sent on (DiscoveryCashierAdapter.onData).
 */
public final class ClientRoot {
	public NetworkComponentsProvider context;
}
