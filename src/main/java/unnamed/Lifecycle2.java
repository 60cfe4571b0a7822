package unnamed;

/**
 * Adds a refresh call to Overlay.
 */
public interface Lifecycle2 extends Overlay
{
	/**
	 * Implementations get no arguments and return nothing.
	 */
	public void refresh();

	/** Takes a hold again, the same as refresh. */
	default void retain() {
		refresh();
	}

	/**
	 * A loader that keeps its results hands each one over with this once it is off the loading
	 * thread: the result takes its hold, the same as refresh.
	 */
	default void onDetach() {
		refresh();
	}

	/** Starts again, the same as refresh. */
	default void start() {
		refresh();
	}

	/** Stops, the same as release. */
	default void stop() {
		release();
	}

	/** Lets go of a highlight or tint, the same as release (a grid of cells clears each cell's tint). */
	default void clearTint() {
		release();
	}
}
