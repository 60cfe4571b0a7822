package unnamed;

/**
 * A connection made of a source, a transport and the Updatable told on each update. MovieSession
 * passes all three up and declares Updatable without an update() of its own, so the update hook
 * lives here: it forwards to the given Updatable.
 */
public abstract class ConnectionBase {
	public final ScopedSource source;
	public final SessionTransport transport;
	public final Updatable updatable;

	public ConnectionBase(ScopedSource source, SessionTransport transport, Updatable updatable) {
		this.source = source;
		this.transport = transport;
		this.updatable = updatable;
	}

	/** Forwards the update to the Updatable given at construction, if any. */
	public void update() {
		if (updatable != null) {
			updatable.update();
		}
	}
}
