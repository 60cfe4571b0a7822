package unnamed;

/** A probe to listen for events. */
public interface BooleanCallback {
	/** Called on an event. */
	void onResult(final boolean value);

	/** The same as onResult. */
	default void accept(final boolean value) {
		onResult(value);
	}
}
