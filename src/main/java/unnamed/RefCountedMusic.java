package unnamed;

import com.badlogic.gdx.audio.Music;

/**
 * A reference counted music file that is deleted from the hard disk after it has been released for the last time.
 */
public final class RefCountedMusic implements LoopPlayer {

	public final TaskCallbackImpl sourceFile;
	public final Music music;

	public final MusicTrack wrapper;

	/**
	 * The reference count. The file is deleted when it drops to zero.
	 */
	public int refCount;

	public RefCountedMusic(TaskCallbackImpl sourceFile, Music music) {
		this.sourceFile = sourceFile;
		this.music = music;
		this.wrapper = new MusicTrack(music);
		this.refCount = 1;
	}

	@Override
	public final boolean isRunning() {
		return wrapper.isRunning();
	}

	@Override
	public final boolean isPlaying() {
		return wrapper.isPlaying();
	}

	@Override
	public final float getVolume() {
		return wrapper.volume;
	}

	@Override
	public final void setVolume(float volume) {
		wrapper.setVolume(volume);
	}

	@Override
	public final void play() {
		wrapper.play();
	}

	@Override
	public final void loop() {
		wrapper.loop();
	}

	@Override
	public final void stop() {
		wrapper.stop();
	}

	/**
	 * Takes one more hold on the file and on its music, as release lets go of both.
	 */
	@Override
	public final void refresh() {
		refCount++;
		wrapper.refresh();
	}

	@Override
	public final void release() {
		FileNode file = (FileNode) sourceFile.payload;
		// The wrapper is released on every call, even when other references remain.
		wrapper.release();
		if (--refCount == 0) {
			try {
				file.deleteOnExit();
			} catch (Exception e) {
				AppHelpers.logException("Error deleting file \"" + file + "\".", e);
			}
		}
	}

}
