package unnamed;

/**
 * A reader over a byte stream; each call goes on to the stream unless a subclass overrides it to
 * decode what it reads.
 */
public abstract class BaseReader {
	public final ByteStream source;

	public BaseReader(ByteStream source) {
		this.source = source;
	}

	public byte read() {
		return this.source.read();
	}

	public byte[] readBytes(int count) {
		return this.source.readBytes(count);
	}

	/**
	 * The byte at offset places ahead of the read position, without reading it.
	 */
	public byte readByteAt(int offset) {
		return this.source.byteAt(offset);
	}

	public void skip(int count) {
		this.source.skip(count);
	}

	/**
	 * Bytes that can be read without waiting.
	 */
	public int size() {
		return this.source.size();
	}

	/**
	 * Tells the receiver once data is available.
	 */
	public void addListener(Receiver receiver) {
		this.source.addListener(receiver);
	}

	public void close() {
		this.source.close();
	}
}
