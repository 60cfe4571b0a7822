package unnamed;

/**
 * Dispose that does nothing, for when no resource needs freeing.
 */
public final class NullDisposable implements DisposableResource {
	@Override
	public final void dispose() {
	}

	/** It holds nothing, so it has no type to be cached under. */
	@Override
	public final ModeDispatcher2 getType() {
		return null;
	}
}
