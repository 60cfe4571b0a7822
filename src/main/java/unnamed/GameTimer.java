package unnamed;

/**
 * The time left in the current game (AppModel.game), as the lobby chat panel's expand badge shows
 * it (TimerWidget).
 */
public final class GameTimer {
	/** The time remaining; nothing sets it yet. */
	public long timeRemaining;

	public final long getTimeRemaining() {
		return this.timeRemaining;
	}
}
