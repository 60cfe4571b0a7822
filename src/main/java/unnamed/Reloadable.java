package unnamed;

/**
 * Byte reader and output that can also be refreshed.
 */
public interface Reloadable extends ByteReader, ByteOutput {
	void refresh();
}
