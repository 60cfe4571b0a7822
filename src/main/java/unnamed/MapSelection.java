package unnamed;

/**
 * The map selected for a new game template, as the template creation request writes it
 * (DiscoveryCashierAdapter.onData): the value of the template's SelectionHolder and of the game
 * service's current selection, each written as a block by SERIALIZER. Which codec (and so which
 * fields) the selection has is shown nowhere, so nothing sets SERIALIZER yet.
 */
public final class MapSelection {
	/** The codec that writes a selection into the creation request; set by nobody yet. */
	public static ObjectSerializer SERIALIZER;
}
