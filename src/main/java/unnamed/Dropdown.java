package unnamed;

/**
 * A select box that the settings page fills with plain text entries, marking the saved choice as
 * it adds them: selectLast picks the entry just added, without telling the listener.
 */
public class Dropdown extends SelectBox {

	public Dropdown(ListModel style, int capacity) {
		super(style, capacity);
	}

	public Dropdown(int capacity) {
		super(capacity);
	}

	public final Dropdown addText(CharSequence text) {
		this.addItem(text, null, null);
		return this;
	}

	public final void selectLast() {
		this.setSelectedIndex(this.getItemCount() - 1);
	}

	public final void selectNone() {
		this.clearSelection();
	}
}
