package unnamed;

// Callback with two modes: mode 0 forwards results and errors to the wrapped callback;
// otherwise results are forwarded and errors fall back to the default background music.
public final class MusicLoadCallback extends ErrorCallback {
	// Mode selector: 0 forwards everything, other values play fallback music on error
	public final byte mode;

	// Callback that receives the results
	public final ErrorCallback callback;

	// Starts playing the default background track
	private void performMusicLoad() {
		TaggedCallback2 cb = new TaggedCallback2(this, (byte) 13);
		FileNode track = ClientSession.getInstance().resolveFile("scn_play_music_bg.mp3", false);
		TextValue2 musicPlayer = ClientSession.getInstance().listener;
		ValueHolder3 handle = new ValueHolder3();
		PlatformBase session = ClientSession.getInstance();
		ScaleNotifier music = ClientSession.getInstance().eventPool;
		CallbackTask2 loadTask = new CallbackTask2((byte) 6, cb, handle, false);

		// The loaded track reaches loadTask through the RequestCallback, and the result goes to
		// cb.
		session.loadShader(new RequestCallback(music, loadTask, (byte) 1), track, musicPlayer);
	}

	@Override
	public final void logError(Exception error) {
		switch (mode) {
			case 0:
				callback.logError(error);
				break;
			// Every mode other than 0 takes this branch; the exception is logged and the fallback
			// track starts instead of the error being passed on.
			default:
				String msg = "Cannot obtain requested melody, using fallback instead.";
				UiFactory.logException(msg, error);
				performMusicLoad();
				break;
		}
	}

	@Override
	public final void onResult(Object result) {
		byte token = mode;
		ErrorCallback onDone = callback;
		switch (token) {
			case 0:
				// Store the source in the cache, then deliver the holder
				IdHolder sourceToken = (IdHolder) result;
				sourceToken.cache.add(sourceToken.source);
				onDone.onResult(sourceToken);
				break;
			default:
				LoopPlayer player = (LoopPlayer) result;
				onDone.onResult(player);
				break;
		}
	}

	public MusicLoadCallback(ErrorCallback callback, byte mode) {
		super();
		this.mode = mode;
		this.callback = callback;
	}
}
