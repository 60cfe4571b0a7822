package unnamed;

/**
 * Exposes the screen's current value and, on completion, clears the selection in its first cell.
 */
public final class StateAdapter implements ValueHolder6, CompletionCallback, SourceState {
	public final RemoveContentScreen owner;

	public StateAdapter(RemoveContentScreen owner) {
		this.owner = owner;
	}

	/** The state that a stage reports of itself (SinkStage.getState, kind 1): it keeps the stage. */
	public Object source;
	public byte kind;

	public StateAdapter(Object source, byte kind) {
		this.owner = null;
		this.source = source;
		this.kind = kind;
	}

	@Override public final Object getValue() {return owner.currentValue();}

	@Override
	public final void onComplete() {
		// Assumes the first cell is a SizeBoundsWrapper that holds a CellLayout.
		Button w = owner.content;
		((CellLayout) ((SizeBoundsWrapper) w.stateDrawables[0]).child).select(null);
	}
}
