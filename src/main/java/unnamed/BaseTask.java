package unnamed;

/**
 * Common supertype of the loading callbacks; to LoadScreen it adds only run, which completes at once.
 */
public abstract class BaseTask extends LoadScreen {

	/** Guards paused, which a pausing view sets while it waits (TaggedCallback4.onPause). */
	public final Object lock = new Object();

	/** Set when the view the task reports to was paused. */
	public boolean paused;

	/** Completes the task at once, as a module does when its cached answer is still fresh. */
	public final void run() {
		this.complete();
	}
}
