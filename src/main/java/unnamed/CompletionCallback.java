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

	/**
	 * The work failed (a file write, for one): a plain completion callback only logs it, as
	 * ErrorCallback does; one that must react overrides this.
	 */
	/** The failure under the name that the pack digest handler calls it by. */
	default void logError(Exception error) {
		onFailure(error);
	}

	default void onFailure(Exception error) {
		UiFactory.logError("Error Encountered.", error);
	}

	/** The failure under the name that the response dispatcher reports a failed request by. */
	default void onError(Exception error) {
		onFailure(error);
	}
}
