package unnamed;

/**
 * Holds the callback a dialog hands back when one of its buttons is pressed; the dialog's kind
 * decides which callback type it is.
 */
public final class CallbackRef {
	public final Object callback;

	public CallbackRef(Object callback) {
		this.callback = callback;
	}
}
