package unnamed;

/**
 * Base of the readers over a ByteStream: holds the stream, skips bytes in it and closes it.
 */
public abstract class StreamReader {
	public final ByteStream stream;

	public StreamReader(ByteStream stream) {
		this.stream = stream;
	}

	public final void skip(int count) {
		stream.skip(count);
	}

	public final void close() {
		stream.close();
	}
}
