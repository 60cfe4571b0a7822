/*
 * Reads big-endian primitives, length-prefixed strings and byte arrays from the wrapped
 * ByteStream, one byte at a time through stream.read(). Skip methods move past each type's fixed
 * width. The DataReader marker methods reuse those skips, so a caller can pass over fields without
 * decoding them. String reads reuse a char buffer held in a field. Asynchronous reads register a
 * listener on the stream instead of reading inline.
 */
package unnamed;

public final class BinaryReader2 extends StreamReader implements DataReader {

	/* fields */

	public CsvWriter charBuffer = null;

	/* constructors */

	public BinaryReader2 (ByteStream stream) {
		super(stream);
	}

	/* methods */

	/** The name under which the tutorial load reads the parts of a saved game: readAsync. */
	public final void process (Receiver receiver) {
		readAsync(receiver);
	}

	@Override public final boolean readBoolean () {
		return stream.read() != 0;
	}

	@Override public final void skipByte () {
		skip(1);
	}

	@Override public final void skipShort () {
		skip(2);
	}

	@Override public final void skipInt () {
		skip(4);
	}

	@Override public final void skipLong () {
		skip(8);
	}

	@Override public final void skipFloat () {
		skip(4);
	}

	@Override public final void skipDouble () {
		skipLong();
	}

	@Override public final void skipBooleanValue () {
		skip(Byte.BYTES);
	}

	@Override public final void skipShortValue () {
		skip(Short.BYTES);
	}

	@Override public final void skipBytes () {
		// The four prefix bytes are always read; a zero or negative length then skips nothing
		// more.
		final int length = readInt();
		if (length > 0) {
			skip(length);
		}
	}

	@Override public final void skipShortArray () {
		final int length = readInt();
		if (length > 0) {
			// Each short is two bytes, so a length of 3 skips 6 bytes after the prefix.
			skip(length << 1);
		}
	}

	/* the same skips under the names that DataReader gives them */

	@Override public final void skipNode () {
		skipBooleanValue();
	}

	@Override public final void startSegment () {
		skipByte();
	}

	@Override public final void endSegment () {
		skipShortValue();
	}

	@Override public final void startBlock () {
		skipShort();
	}

	@Override public final void startRun () {
		skipInt();
	}

	@Override public final void endRun () {
		skipLong();
	}

	@Override public final void skipMarker () {
		skipFloat();
	}

	@Override public final void startGroup () {
		skipDouble();
	}

	@Override public final void endGroup () {
		// endGroup and endBlock consume a length prefix plus its payload, not a fixed width.
		skipShortArray();
	}

	@Override public final void endBlock () {
		skipBytes();
	}

	/**
	 * @see DataInputStream#readInt()
	 */
	@Override public final int readInt () {
		final ByteStream stream = this.stream;
		// Combines four bytes from high to low, each masked to 0..255 so a negative byte's sign
		// extension cannot spill into higher bits; the bytes 0x00 0x00 0x01 0x02 give 258.
		return (stream.read() & 0xFF) << 24 |
			(stream.read() & 0xFF) << 16 |
			(stream.read() & 0xFF) << 8 |
			stream.read() & 0xFF;
	}

	/**
	 * @see DataInputStream#readChar()
	 */
	@Override public final char readChar () {
		final ByteStream stream = this.stream;
		return (char) ((stream.read() & 0xFF) << 8 |
			(stream.read() & 0xFF));
	}

	/**
	 * @see DataInputStream#readShort()
	 */
	@Override public final short readShort () {
		final ByteStream stream = this.stream;
		return (short) ((stream.read() & 0xFF) << 8 |
			(stream.read() & 0xFF));
	}

	@Override public final long readLong () {
		final ByteStream stream = this.stream;
		// The first byte needs no mask: shifting left by 56 drops every sign-extended bit above
		// it.
		return ((long) stream.read() << 56) |
			((long) (stream.read() & 0xFF) << 48) |
			((long) (stream.read() & 0xFF) << 40) |
			((long) (stream.read() & 0xFF) << 32) |
			((long) (stream.read() & 0xFF) << 24) |
			((long) (stream.read() & 0xFF) << 16) |
			((long) (stream.read() & 0xFF) << 8) |
			(stream.read() & 0xFF);
	}

	@Override public final byte readByte () {
		return stream.read();
	}

	@Override public final float readFloat () {
		return Float.intBitsToFloat(readInt());
	}

	/**
	 * Reads an int length followed by that many chars; a negative length yields null.
	 */
	@Override public final String readString () {
		final int length = readInt();
		// An empty string returns a literal and leaves the shared buffer untouched.
		if (length == 0) {
			return "";
		} else if (length > 0) {
			CsvWriter charBuffer = this.charBuffer;
			if (charBuffer == null) {
				// The buffer is created on first use with room for at least 64 chars; later calls
				// reuse it with its length reset to zero.
				this.charBuffer = charBuffer = new CsvWriter(Math.max(64, length));
			} else {
				charBuffer.length = 0;
			}
			for (int i = 0; i < length; ++i) {
				// Each char takes two bytes, so a string of length n consumes 4 + 2n bytes in all.
				charBuffer.append(readChar());
			}
			return charBuffer.toString();
		} else {
			return null;
		}
	}

	@Override public final byte[] readBytes () {
		final int length = readInt();
		// A zero length still reaches stream.readBytes; only a negative one yields null.
		return length >= 0 ? stream.readBytes(length) : null;
	}

	/* IO operations */

	/** Skips count bytes, a count that fits an int. */
	public final void skip (long count) {
		// The count is narrowed to int before skipping.
		skip((int) count);
	}

	/** The next byte, the same as readByte. */
	public final byte read () {
		return readByte();
	}

	/** The same as readAsync. */
	public final void read (Receiver receiver) {
		readAsync(receiver);
	}

	@Override public final void readAsync (Receiver receiver) {
		// Nothing is read here; the holder, tagged 18, is attached to the stream and handles the
		// data as it arrives.
		final TaggedHolder n = new TaggedHolder((byte) 18, this, receiver, false);
		stream.addListener(n);
	}
    
}
