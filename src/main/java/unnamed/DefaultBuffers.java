package unnamed;

/**
 * Holds a shared default list with capacity 8.
 */
public abstract class DefaultBuffers {
	public static final ObjectArrayList EMPTY_BUFFER = new ObjectArrayList(8, 0);
}
