package unnamed;

/**
 * The tag sheet of a map (MapSizeInfo.tags): its items in order, each with a name, which the map
 * details view (MultiplayerSetupScreen(MapDetailsView, MapSizeInfo)) shows one per line.
 */
public final class Sheet {
	/** The items, each a Sheet.Item. */
	public final ObjectList items = new ObjectList();

	/** The item at index. */
	public final Item get(int index) {
		return (Item) this.items.get(index);
	}

	/** One item of a sheet: its name, or null when it has none. */
	public static final class Item {
		public String name;
	}
}
