package unnamed;

/**
 * Provider that yields a value with no arguments.
 */
public interface ValueSource extends Closeable2 {

	public Object get();

}
