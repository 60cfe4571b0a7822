package unnamed;

/**
 * The link of a match layout to the server: its client is the request channel that the match
 * request (ActionHandler.setListener) builds its packet on.
 */
public class ServerLink {
	public Object client;
}
