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

	/** Starts again, the same as refresh. */
	default void start() {
		refresh();
	}

	/** Stops, the same as release. */
	default void stop() {
		release();
	}
}
