package unnamed;

/**
 * One callback with no arguments, run when the work it was given to finishes.
 */
public interface CompletionCallback {
	void onComplete();
}
