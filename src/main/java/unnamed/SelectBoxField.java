package unnamed;

/**
 * The select box of the diplomacy message panel, made with room for a given number of items.
 */
public class SelectBoxField extends SelectBox {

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
}
