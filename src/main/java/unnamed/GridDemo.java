package unnamed;

/**
 * Listens to one text field of the item form (kind 0 ID, 1 user, 2 code, 3 prop, 4 name, 5 info,
 * 6 link): each edit of the text tells the form that it changed.
 */
public final class GridDemo implements StateListener {
	public final ItemEditForm owner;
	public final byte kind;

	public GridDemo(ItemEditForm owner, byte kind) {
		this.owner = owner;
		this.kind = kind;
	}

	/** The field's text was edited. */
	@Override
	public final void onFinish() {
		this.owner.changed();
	}

	/** Keys need no step of their own: each edit they make arrives through onFinish. */
	@Override
	public final void onEvent(ActionRecorder reason, KeyCode key, boolean cycling) {
	}
}
