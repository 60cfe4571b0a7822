package unnamed;

/**
 * Provider that yields a value with no arguments.
 */
public interface ValueSource extends Provider {

	public Object get();

}
