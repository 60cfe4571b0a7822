package unnamed;

public final class ItemList implements Lifecycle2 {
	/**
	 * Shared by every ItemList; made once with type byte 9.
	 */
	public static final TaggedValueCodec defaultStyle = new TaggedValueCodec((byte) 9);

	public ObjectList primaryItems, secondaryItems;
	public Level listener;

	@Override
	public final void refresh() {
		throw null;
	}//end mtd

	/**
	 * Entries are cast to Point2i; any other stored type throws ClassCastException.
	 */
	public final Point2i getPrimaryItem(int index) {
		return (Point2i) primaryItems.get(index);
	}//end mtd

	public final Point2i getSecondaryItem(int index) {
		return (Point2i) secondaryItems.get(index);
	}//end mtd

	@Override
	public final void release() {
	}//end mtd


	/** The game board whose root node ConfigPanelAction lists. */
	public GameBoard board;

	/** Empties both item lists (ConfigPanelAction's modes other than 0). */
	public final void reset() {
		primaryItems.clear();
		secondaryItems.clear();
	}//end mtd
}//end class
