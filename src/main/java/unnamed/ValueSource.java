package unnamed;

/**
 * Provider that yields a value with no arguments.
 */
public interface ValueSource extends Closeable2 {

	public Object get();

	/** The value (get), as the menu bindings read their labels. */
	default Object getValue() {
		return get();
	}

}
