package unnamed;

/**
 * What a row of the bundle approval list is bound to: the listed item and the panel that shows
 * it. The bundle action dialog reads both when Inspect is pressed (CommandHandler kind 15): the
 * panel's own binding leads to the list model and its approval listener, which gets the item.
 */
public final class ItemBinding {
	public final Object item;
	public final Object panel;

	public ItemBinding(Object item, Object panel) {
		this.item = item;
		this.panel = panel;
	}
}
