package unnamed;

/**
 * A select box that the settings page fills with plain text entries, marking the saved choice as
 * it adds them: selectLast (SelectBox's) picks the entry just added.
 */
public class Dropdown extends SelectBox {

	public Dropdown(ListModel style, int capacity) {
		super(style, capacity);
	}

	/** A drop-down in the given list style, as the forms make their combo boxes. */
	public Dropdown(ListModel style) {
		super(style);
	}

	public Dropdown(int capacity) {
		super(capacity);
	}

	public final Dropdown addText(CharSequence text) {
		this.addItem(text, null, null);
		return this;
	}

	public final void selectNone() {
		this.clearSelection();
	}
}
