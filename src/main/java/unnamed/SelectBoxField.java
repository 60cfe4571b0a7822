package unnamed;

/**
 * The select box of the diplomacy message panel, made with room for a given number of items.
 */
public class SelectBoxField extends SelectBox {

	/**
	 * The box as the view of its item list, under the name that the message panel's spinners reload
	 * the list by after the amount changes.
	 */
	public final SelectBoxField listView = this;

	public SelectBoxField(int capacity) {
		super(capacity);
	}

	/** Whether the list of the box is popped up (openMenu sets the OPEN state). */
	public final boolean isOpen() {
		return this.state == MoveMode4.OPEN;
	}

	/** Readies the box as the panel's drop-down: without a placeholder of its own it asks for a choice. */
	public final void makeDropDown() {
		this.setDefaultPlaceholder();
	}

	/** Lays the box and its items out again (the amount next to it changed). */
	public final void reload() {
		this.refreshItems();
	}
}
