package unnamed;

// Puts a card back into its slot and clears the board's current selection.
public final class RemoveCardTask extends DrawableFactory {
	public final AssemblyLayer card;

	// Slot index the card is put into
	public final int slot;

	public final ColorPaletteEditor owner;

	@Override
	public final void execute() {
		ColorPaletteEditor owner = this.owner;
		RefCountedTileLayer selected = owner.selectedSource;
		int slot = this.slot;
		// The slot is overwritten without bounds handling, and changed is set so that the set
		// counts as modified.
		selected.layers.set(slot, card);
		selected.dirty = true;

		WidgetBinder picker = owner.colorPicker;
		// The picker, root panel and last row are cleared so that no selection state is left
		// behind.
		picker.setCount(0);
		picker.setGrid(null);

		owner.rootPanel = null;

		owner.lastRow = null;
		owner.headerBox.setVisibility(Visibility.INVISIBLE);
	}

	public RemoveCardTask(ColorPaletteEditor owner, int slot, AssemblyLayer card) {
		this.owner = owner;
		this.slot = slot;
		this.card = card;
	}
}
