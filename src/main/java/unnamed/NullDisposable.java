package unnamed;

/**
 * Dispose that does nothing, for when no resource needs freeing.
 */
public final class NullDisposable implements DisposableResource {
	@Override
	public final void dispose() {
	}
}
