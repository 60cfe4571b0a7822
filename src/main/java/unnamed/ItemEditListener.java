package unnamed;

/**
 * Listens to the item form's pickers (kind, coins, pict, tint): whichever event a picker sends,
 * the form is told that it changed.
 */
public final class ItemEditListener implements Task3, CloseListener, TickListener, IntCallback {
	public final ItemEditForm owner;

	public ItemEditListener(ItemEditForm owner) {
		this.owner = owner;
	}

	@Override
	public final void onValue(int value) {
		this.owner.changed();
	}

	@Override
	public final void execute2() {
		this.owner.changed();
	}

	@Override
	public final void onTick() {
		this.owner.changed();
	}

	/** The kind picker's choice changed. */
	@Override
	public final void onClose() {
		this.owner.changed();
	}
}
