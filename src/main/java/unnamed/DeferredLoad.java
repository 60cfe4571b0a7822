package unnamed;

/**
 * A sound load that waits for its resource's temporary file (SoundResource.loadSound kind 0, as a
 * sound; onUpdate kind 1, as music). It is the first-commit CallbackDispatcher3, which takes the
 * same arguments (resource, callback, device, kind) and whose two paths are the ones a waiter
 * needs: when the file is saved (SwitchableTask's sound kinds) the load runs from the file; when
 * the save fails, or the resource is released, the load runs from the resource's own data bytes.
 */
public final class DeferredLoad extends ErrorCallback {
	public final SoundResource owner;
	public final ErrorCallback callback;
	public final TextValue2 device;
	public final byte kind;
	/** The first-commit waiter that does the work. */
	public final CallbackDispatcher3 load;

	public DeferredLoad(SoundResource owner, ErrorCallback callback, TextValue2 device, byte kind) {
		this.owner = owner;
		this.callback = callback;
		this.device = device;
		this.kind = kind;
		this.load = new CallbackDispatcher3(owner, callback, device, kind);
	}

	@Override
	public final void onResult(Object result) {
		this.load.onResult(result);
	}

	@Override
	public final void logError(Exception error) {
		this.load.logError(error);
	}
}
