package unnamed;

/**
 * A destination of bytes that must be closed once written.
 */
public interface DataSink {
	void close();
}
