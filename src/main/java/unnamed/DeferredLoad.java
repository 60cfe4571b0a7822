package unnamed;

/**
 * A sound load that waits for its resource's temporary file. When the file is saved the resource
 * hands it over through onResult, and the load then runs from the file as a direct load would:
 * kind 0 as a sound (loadModel, request tag 0), any other kind as music (loadShader, request tag
 * 1). A failed save or a release passes its error on to the waiting callback.
 */
public final class DeferredLoad extends ErrorCallback {
	public final SoundResource owner;
	public final ErrorCallback callback;
	public final TextValue2 device;
	public final byte kind;

	public DeferredLoad(SoundResource owner, ErrorCallback callback, TextValue2 device, byte kind) {
		this.owner = owner;
		this.callback = callback;
		this.device = device;
		this.kind = kind;
	}

	@Override
	public final void onResult(Object result) {
		FileNode file = (FileNode) result;
		ValueHolder3 holder = new ValueHolder3();
		PlatformBase platform = GameContext.getInstance();
		CallbackTask2 hook = new CallbackTask2((byte) 6, this.callback, holder, false);
		switch (this.kind) {
			case 0: {
				RequestCallback task = new RequestCallback(GameContext.getInstance().eventPool, hook, (byte) 0);
				platform.loadModel(task, file, this.device);
				return;
			}
			default: {
				RequestCallback task = new RequestCallback(GameContext.getInstance().eventPool, hook, (byte) 1);
				platform.loadShader(task, file, this.device);
				return;
			}
		}
	}

	@Override
	public final void logError(Exception error) {
		this.callback.logError(error);
	}
}
