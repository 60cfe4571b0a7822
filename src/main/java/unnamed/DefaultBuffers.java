/*
 * Holds one shared ObjectList constant, created with arguments 8 and 0.
 */
package unnamed;

public abstract class DefaultBuffers {
	public static final ObjectList EMPTY_BUFFER = new ObjectList(8, 0);
}
