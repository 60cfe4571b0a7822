package unnamed;

/**
 * What the player info listener (TaggedTask.accept) reads when a player is picked: the context
 * that builds the info popup, the filter (while one is set, a human player's profile opens
 * instead of the popup, ProfileView.createProfile) and the view that shows the popup. Nothing
 * builds one yet.
 */
public final class ProductFilterHolder {
	/** The context the popup's screen is taken from (an AppContext). */
	public Object context;
	/** The filter; null while none is set. */
	public Object filter;
	/** The view whose node names the player and whose overlay shows the popup. */
	public ProductView view;
}
