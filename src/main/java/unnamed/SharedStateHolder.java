package unnamed;

/**
 * Reads and clears the SharedState stored in the CellLayout inside owner's first content slot.
 */
public final class SharedStateHolder implements ValueHolder6, CompletionCallback {
    public final RemoveContentPanel3 owner;

    public SharedStateHolder(RemoveContentPanel3 owner) {
        this.owner = owner;
    }

    @Override
    public final Object getValue() {
        MoveMode3 mode = MoveMode3.NORM;
        // Casts assume slot 0 always holds a SizeBoundsWrapper around a CellLayout; another layout
        // throws ClassCastException.
        return (SharedState) ((CellLayout) ((SizeBoundsWrapper) owner.content.stateDrawables[0]).child).child;
    }

    @Override
    public final void onComplete() {
        MoveMode3 mode = MoveMode3.NORM;
        ((CellLayout) ((SizeBoundsWrapper) owner.content.stateDrawables[0]).child).apply(null);
    }
}
