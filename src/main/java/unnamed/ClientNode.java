package unnamed;

/**
 * A node of a session callback (SwitchCallback.node) that leads to its root (a ClientRoot), whose
 * context holds the game client that creation requests go through (DiscoveryCashierAdapter.onData).
 */
public final class ClientNode {
	/** The root of the node (a ClientRoot). */
	public Object root;
}
