package unnamed;

/**
 * Reads a whole buffered source in the background: the receiver is handed this decoder once the
 * source has closed, or failed, so every byte can be read from it without waiting.
 */
public final class StreamDecoder extends BaseByteStream implements Receiver {
	public Receiver receiver;

	public StreamDecoder(BufferedByteStream source) {
		super(source);
	}

	public final void read(Receiver receiver) {
		this.receiver = receiver;
		subscribe(this);
	}

	public final void readAll(Receiver receiver) {
		read(receiver);
	}

	public final void decode(Receiver receiver) {
		read(receiver);
	}

	/**
	 * Called by the source on every chunk and on its close; only the close goes on. A failed source
	 * rethrows its error on the first read.
	 */
	@Override
	public final void receive(Object stream) {
		if (((ByteStream) stream).isClosed()) {
			this.receiver.receive(this);
		}
	}
}
