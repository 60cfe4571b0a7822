package unnamed;

/**
 * A settings page view that lists friend rows (FriendRow adapters) for a filter; the page's
 * setFilter rebuilds it when the filter changes. The empty adapter's view (a MessageView) says
 * that the list has no entries, and rows taken out of the list go back into the pool.
 */
public abstract class FriendListView extends CoinsScreenBase {
	/** The rows shown in the list. */
	public final ObjectList rows = new ObjectList();
	/** The rows taken out of the list, kept for reuse. */
	public final ObjectList pool = new ObjectList();
	/** The list that holds the rows, or the empty adapter when there are none. */
	public ListContainer list;
	/** Shown while the list has no rows; its view is a MessageView. */
	public Adapter emptyAdapter;
	/** The filter the rows were last built for; null before the first setFilter. */
	public PropRef filter;

	public FriendListView(Object context, byte kind) {
		super(context, kind);
	}
}
