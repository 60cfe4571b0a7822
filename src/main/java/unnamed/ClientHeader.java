package unnamed;

/**
 * The header a server call carries (ModeDispatcher2.sendCall, which nothing calls yet): the
 * identity of the client that sends it. No member of it is read yet.
 */
public final class ClientHeader {
	public final ClientIdentity identity;

	public ClientHeader(ClientIdentity identity) {
		this.identity = identity;
	}
}
