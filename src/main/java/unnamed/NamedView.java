package unnamed;

public interface NamedView extends Drawable2 {

	void setListener(Host handler);

	Listener getSettings();

	EntryArray getOwner();

	/** The server addresses, as the connection status row reads them: getOwner. */
	default EntryArray getEndpoints() {
		return getOwner();
	}

	void setPolicy(GameListLoader policy);

	void setHandler(ErrorCallback handler);

	/**
	 * updateOnly is passed on with the list; its meaning depends on the implementation.
	 */
	void update(ResultCallback12 list, boolean updateOnly);

	String getName();

	void bind(Host handler, DateTime startAt, DateTime endAt);

	/**
	 * Pings the server of the connection: the callback is finished when it answers and failed
	 * with the error when it does not (the connection status row attaches TaskCallback10 kind 25,
	 * which shows the online status or scans the session again).
	 */
	void attach(Callback4 listener);

	void remove(ErrorCallback handler);
}
