package unnamed;

/**
 * A box that holds one view and can be pressed as a whole: the news list wraps each news row in
 * one (kind 15, the row is its content), and a chat message row uses one as the button that shows
 * the message's attachment (its value). The button state is set on the box and on what it holds,
 * as ComponentHandle does; the click listener is the link the binder hears the press through.
 */
public final class ClickableRow extends ComponentHandle {
	public final byte kind;

	/** The link that a press of the row reaches; set by the binder that builds the row. */
	public RowClickListener clickListener;

	/** The value the row shows, as setValue last set it. */
	public Object value;

	public ClickableRow(Content content, byte kind) {
		super(EmptyLayout.INSTANCE, content);
		this.kind = kind;
	}

	/** A row that holds a row view (the news list's rows), shown through a forwarding view. */
	public ClickableRow(CoinsScreenBase view, byte kind) {
		this(new PanelAdapter(view), kind);
	}

	/**
	 * Shows a value in the row: a view is shown itself, any other value as its text; null empties
	 * the row.
	 */
	public final void setValue(Object value) {
		this.value = value;
		if (value == null) {
			setContent(null);
		} else if (value instanceof Content) {
			setContent((Content) value);
		} else {
			setContent(new Label(value.toString()));
		}
	}
}
