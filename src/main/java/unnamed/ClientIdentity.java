package unnamed;

/**
 * The identity of this client as a server call's header names it (ModeDispatcher2.sendCall, which
 * nothing calls yet): current() gives the one in use, which nothing sets yet.
 */
public final class ClientIdentity {
	/** The identity in use. */
	public static ClientIdentity current;

	public static ClientIdentity current() {
		return current;
	}
}
