package unnamed;

/**
 * One callback with no arguments, run when the work it was given to finishes.
 */
public interface CompletionCallback {
	void onComplete();

	/** The same as onComplete, under the names that some callers use. */
	default void complete() {
		onComplete();
	}

	default void onSuccess() {
		onComplete();
	}

	default void onLoad() {
		onComplete();
	}
}
