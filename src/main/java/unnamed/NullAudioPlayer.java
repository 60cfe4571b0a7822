package unnamed;

/**
 * A LoopPlayer that does nothing: every action is empty, it never reports running or playing,
 * volume always reads 0 and setVolume is ignored.
 */
public final class NullAudioPlayer implements LoopPlayer {
	@Override
	public final void loop() {
	}
	
	@Override
	public final void play() {
	}

	@Override
	public final void refresh() {
	}

	@Override
	public final void release() {
	}

	@Override
	public final void stop() {
	}
	
	@Override
	public final boolean isRunning() {
		return false;
	}

	@Override
	public final boolean isPlaying() {
		return false;
	}
	
	@Override
	public final float getVolume() {
		return 0;
	}
	
	@Override
	public final void setVolume(float volume) {
	}
}
