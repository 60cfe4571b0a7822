package unnamed;

/**
 * Exposes the screen's current value and, on completion, clears the selection in its first cell.
 */
public final class StateAdapter implements ValueHolder6, CompletionCallback {
	public final RemoveContentScreen owner;

	public StateAdapter(RemoveContentScreen owner) {
		this.owner = owner;
	}

	@Override public final Object getValue() {return owner.currentValue();}

	@Override
	public final void onComplete() {
		// Assumes the first cell is a SizeBoundsWrapper that holds a CellLayout.
		Button w = owner.content;
		((CellLayout) ((SizeBoundsWrapper) w.stateDrawables[0]).child).select(null);
	}
}
