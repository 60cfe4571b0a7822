package unnamed;

/**
 * Byte reader and output that can also be refreshed.
 */
public interface Reloadable extends ByteReader, ByteOutput {
	void refresh();

	/** Reloads, the same as refresh. */
	default void reload() {
		refresh();
	}
}
