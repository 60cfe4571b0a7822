/*
 * A SoundPlayer that does nothing: every call returns at once, and getVolume reads 0 even after
 * setVolume.
 */
package unnamed;

public final class SilentAudioChannel implements SoundPlayer {
	@Override
	public final void play() {

	}

	@Override
	public final float getVolume() {
		return 0f;
	}

	@Override
	public final void setVolume(float value) {

	}

	@Override
	public final void stop() {

	}

	@Override
	public final void release() {

	}

	@Override
	public final void refresh() {

	}
}
