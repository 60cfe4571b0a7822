package unnamed;

/**
 * A byte stream that reads through another one; each call goes on to the source unless a subclass
 * overrides it to filter or limit what is read.
 */
public abstract class BaseByteStream implements ByteStream {
	public final BufferedByteStream source;

	public BaseByteStream(BufferedByteStream source) {
		this.source = source;
	}

	@Override
	public int size() {
		return this.source.size();
	}

	@Override
	public byte read() {
		return this.source.read();
	}

	@Override
	public byte[] readBytes(int count) {
		return this.source.readBytes(count);
	}

	@Override
	public void skip(int count) {
		this.source.skip(count);
	}

	/**
	 * The byte at index places ahead of the read position, without reading it.
	 */
	public byte peekAt(int index) {
		return this.source.peekAt(index);
	}

	@Override
	public final byte byteAt(int index) {
		return peekAt(index);
	}

	/**
	 * Tells the receiver once data is available.
	 */
	public void subscribe(Receiver receiver) {
		this.source.subscribe(receiver);
	}

	@Override
	public final void addListener(Receiver receiver) {
		subscribe(receiver);
	}

	@Override
	public boolean isClosed() {
		return this.source.isClosed();
	}

	@Override
	public void close() {
		this.source.close();
	}
}
