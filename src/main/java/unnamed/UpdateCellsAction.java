package unnamed;

public final class UpdateCellsAction extends KeyedStateMatcher {
	/**
	 * Constructs the action.
	 */
	public UpdateCellsAction(String name, MovieFrame frame, TintedSprite[] cells) {
		super(name, frame, cells);
	}

	/**
	 * Looks up the cells, moves every cell whose size changed to its new bounds and hands the cells to {@code consumer}.
	 */
	@Override
	public final void apply(CanvasDocument document, Consumer2 consumer) {
		MovieFrame frame = document.movieSource;
		LayerManager layers = frame.metadata;
		// stateKeys decides which sprites are fetched, and the cells array keeps their order.
		int[] keys = stateKeys;
		int length = keys.length;
		TintedSprite[] cells = new TintedSprite[length];
		for (int i = 0; i < length; i++) {
			TintedSprite cell = frame.getSprite(keys[i]);
			cells[i] = cell;
			// tintB and tintA hold the new width and height; bounds change only when either one
			// differs.
			if ((cell.width != cell.tintB) || (cell.height != cell.tintA)) {
				InnerRecord layer = layers.findLayerContaining(cell);
				TintedSprite updated = cells[i];
				// Keeps left and top and applies the new size.
				layer.setFrameBounds(updated, updated.left, updated.top, updated.tintB, updated.tintA);
			}
		}
		// A null consumer still lets the bounds change go through.
		if (consumer != null) {
			consumer.addItems(cells);
		}
	}
}
