/*
 * Handles the result of a music load. It sets the volume, wraps the loop through the factory and
 * starts playback only if the player has not been stopped. It then schedules a PlaybackTimeout
 * with the start time. On error it sets the shared failed flag and logs a warning.
 */
package unnamed;

public final class MusicStartCallback extends UserInfoLoader {
	public final MusicLoader player;
	public final float volume;
	public final ScaleNotifier factory;
	public final boolean[] finished;
	public final boolean[] failed;
	public final Object source;
	
	@Override
	public final void onResult2(Object data) {
		final LoopPlayer loop = (LoopPlayer) data;
		final float volume = this.volume;
		loop.setVolume(volume);
		final ScaleNotifier factory = this.factory;
		final LoopPlayer loop2 = factory.wrap(loop);
		// The time is taken before the stopped check, and the timeout receives it as the start of
		// playback.
		final long now = Clock.currentMillis();
		boolean started = false;
		final MusicLoader player = this.player;
		// The lock is held only to read stopped; play and scheduling run after it is released.
		synchronized (player.lock) {
			if (!player.stopped) {
				started = true;
			}
		}
		if (started) {
			loop2.play();
			GameContext.getInstance().schedule(new PlaybackTimeout(this, now, loop2));
		}
	}
	
	@Override
	public final void onError(Exception e) {
		// failed is a one-element array held by the creator as well, so the creator sees this
		// flag.
		this.failed[0] = true;
		UiFactory.logWarning("Error playing music \"" + source + "\".");
	}
	
	public MusicStartCallback(MusicLoader player, float volume, ScaleNotifier factory, boolean[] finished, boolean[] failed, Object source) {
		this.player = player;
		this.volume = volume;
		this.factory = factory;
		this.finished = finished;
		this.failed = failed;
		this.source = source;
	}
}
