package unnamed;

/**
 * The coin choice for one sponsored place in the multiplayer setup form: a select box of an
 * optional "N/A" label followed by the coin amounts, read back by the selected index.
 */
public final class GameFilterList extends SelectBox {
	/** The form's variant of the box; the setup form builds variant 1, the coin amounts. */
	public final byte kind;

	public GameFilterList(ListModel style, byte kind) {
		// room for the "N/A" label and the 16 amount steps
		super(style, 17);
		this.kind = kind;
	}

	public final void addLabel(String label) {
		addItem(label);
	}

	public final void addAmount(int amount) {
		addItem(String.valueOf(amount));
	}

	public final int selectedIndex() {
		return selectedIndex;
	}
}
