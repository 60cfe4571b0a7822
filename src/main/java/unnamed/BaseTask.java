package unnamed;

/**
 * Common supertype of the loading callbacks; to LoadScreen it adds only run, which completes at once.
 */
public abstract class BaseTask extends LoadScreen {

	/** Completes the task at once, as a module does when its cached answer is still fresh. */
	public final void run() {
		this.complete();
	}
}
