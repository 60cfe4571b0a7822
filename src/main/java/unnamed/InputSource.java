package unnamed;

/**
 * A source of bytes that must be closed once read.
 */
public interface InputSource {
	void close();
}
