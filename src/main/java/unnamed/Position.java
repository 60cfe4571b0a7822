package unnamed;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Cursor;

public final class Position implements Overlay, LinkTarget {
	public final LibGdxPlatform owner;
	public int totalDuration;
	public final Cursor[] frames;
	public final int[] frameDurations;
	public int frameIndex;
	
	public Position(LibGdxPlatform manager, Cursor[] frames, int[] frameDurations) {
		this.owner = manager;
		this.frames = frames;
		this.frameDurations = frameDurations;
		this.totalDuration = 0;
		for (int i = 0; i < frameDurations.length; i++)
			this.totalDuration += frameDurations[i];
	}

	public final void advanceFrame() {
		double currentElapsed = this.owner.elapsedTime * 1000.0;
		long currentInt = Math.round(currentElapsed);
		// Long.MIN_VALUE means no cursor has been set yet. The first call shows frame 0 and
		// records the start time.
		if (this.owner.cursorUpdateTime == Long.MIN_VALUE) {
			this.owner.cursorUpdateTime = currentInt;
			this.frameIndex = 0;
			Gdx.graphics.setCursor(this.frames[0]);
		} else if (this.frames.length >= 2 && this.totalDuration > 0) {
			long rawElapsed = currentInt - this.owner.cursorUpdateTime;
			// For example, with durations {100, 200} and 350 ms elapsed, d becomes 50, which
			// selects frame 0.
			long d = MathHelper.mod(rawElapsed, this.totalDuration);
			int index = 0;
			while (d >= this.frameDurations[index]) {
				d -= this.frameDurations[index];
				++index;
			}
			// The cursor is reset only when the frame changes.
			if (index != this.frameIndex) {
				this.frameIndex = index;
				Gdx.graphics.setCursor(this.frames[index]);
			}
		}
	}

	/**
	 * Shows the cursor again, as it becomes the top of the cursor stack: with the owner's update
	 * time reset first, it starts over at frame 0.
	 */
	public final void apply() {
		advanceFrame();
	}

	/** Frees the native cursors of the animation. */
	@Override
	public final void release() {
		for (Cursor frame : this.frames) {
			frame.dispose();
		}
	}

	@Override
	public final void update() {
		throw null;
	}
}
