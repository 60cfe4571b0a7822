/*
 * Byte source with listeners, a size, indexed and sequential reads, skipping and a closed state.
 */
package unnamed;

public interface ByteStream extends InputSource {
	void addListener(Receiver listener);

	int size();

	byte byteAt(int index);

	void skip(int count);

	byte read();

	byte[] readBytes(int count);

	boolean isClosed();
}
