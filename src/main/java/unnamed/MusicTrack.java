/*
 * Wraps a libGDX Music with a hold count, a linear volume and a paused flag. The count starts at
 * 1; refresh adds a hold, and once release brings the count to 0 the music is disposed and
 * dropped. Every audio call first checks for the render thread, and any Throwable from the music
 * is logged rather than passed on.
 */
package unnamed;

import com.badlogic.gdx.audio.Music;

public final class MusicTrack implements LoopPlayer {

	public Music music;

	public float volume = 1.0F;

	public boolean paused;

	public int refCount = 1;


	public MusicTrack(Music music) {
		this.music = music;
	}

	/**
	 * Takes one more hold on the music; each hold is let go with release.
	 */
	@Override
	public final void refresh() {
		this.refCount++;
	}

	@Override
	public final void release() {
		this.refCount--;

		// After disposal music is null, so later audio calls fail inside their try blocks and are
		// only logged; isRunning then returns false.
		if (this.refCount == 0) {
			GdxUtils.checkRenderThread();
			try {
				this.music.dispose();
			} catch (Throwable e) {
				UiFactory.logFailure("Error during audio operation.", e);
			}
			this.music = null;
		}
	}

	@Override
	public final float getVolume() {
		return this.volume;
	}

	@Override
	public final boolean isPlaying() {
		return this.isRunning() && !this.paused;
	}

	@Override
	public final boolean isRunning() {
		GdxUtils.checkRenderThread();
		try {
			return this.music.isPlaying();
		} catch (Throwable e) {
			UiFactory.logFailure("Error during audio operation.", e);
			return false;
		}
	}

	@Override
	public final void loop() {
		// loop sets paused, so isPlaying reports false while a looped track plays; play and stop
		// clear the flag.
		this.paused = true;

		GdxUtils.checkRenderThread();
		try {
			this.music.setLooping(true);
			this.music.play();
		} catch (Throwable e) {
			UiFactory.logFailure("Error during audio operation.", e);
		}
	}

	@Override
	public final void play() {
		this.paused = false;

		GdxUtils.checkRenderThread();
		try {
			this.music.setLooping(false);
			this.music.play();
		} catch (Throwable e) {
			UiFactory.logFailure("Error during audio operation.", e);
		}
	}

	@Override
	public final void setVolume(float level) {
		float clamped;

		if (0 > level) {
			clamped = 0;
		} else
         {
			if (level > 1.0F) {
				clamped = 1.0F;
			} else
         {
				clamped = level;
			}
		}
		this.volume = clamped;

		GdxUtils.checkRenderThread();
		try {
			// The stored volume stays linear while the device gets level^1.7: a level of 0.5 is
			// kept as 0.5 but played at about 0.31.
			this.music.setVolume(MathUtils.pow(clamped, 1.7F));
		} catch (Throwable e) {
			UiFactory.logFailure("Error during audio operation.", e);
		}
	}

	@Override
	public final void stop() {
		this.paused = false;

		GdxUtils.checkRenderThread();
		try {
			this.music.stop();
		} catch (Throwable e) {
			UiFactory.logFailure("Error during audio operation.", e);
		}
	}

}
