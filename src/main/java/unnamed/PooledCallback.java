package unnamed;

/** A load callback queued on the platform's event pool (AppHelpers.requestFile, kind 0). */
public final class PooledCallback {
	public final EventPool pool;
	public final ImageCallback callback;
	public final byte kind;

	public PooledCallback(EventPool pool, ImageCallback callback, byte kind) {
		this.pool = pool;
		this.callback = callback;
		this.kind = kind;
	}
}
