package unnamed;

/**
 * Reads big-endian values from a byte ring buffer, moving position forward.
 */
public final class BinaryReader extends GameContext implements ByteInput, Closable, DataReader {

	public Object buffer;
	public int position;

	public BinaryReader(final DiscoveryCashierAdapter buffer) {
		this.cachedText = null;
		this.buffer = (ByteRingBuffer) buffer.delegate;
		this.position = 0;
	}

	public BinaryReader() {}

	public Object cachedText;

	/**
	 * The one-entry cache that the text layouts keep in a BinaryReader: the text and the width last
	 * measured, and what the measure gave for them.
	 */
	public Object key;
	public int intKey;
	public Object value;

	@Override
	public boolean readBoolean() {
		// Any nonzero byte reads as true.
		return ((ByteRingBuffer) this.buffer).get(position++) != 0;
	}

	@Override
	public void skipByte() {
		position += 1;
	}

	@Override
	public void skipBoolean() {
		position += 1;
	}

	@Override
	public void skipChar() {
		position += 2;
	}

	@Override
	public void skipFloat() {
		// A float has the width of an int, 4 bytes.
		skipInt();
	}


	@Override
	public void skipShort() {
		position += 2;
	}

	@Override
	public void skipInt() {
		position += 4;
	}

	@Override
	public void skipLong() {
		position += 8;
	}

	@Override
	public void skipDouble() {
		skipLong();
	}

	@Override
	public int remaining() {
		final DialogController buffer = ((DialogController) this.buffer);

		if(buffer.landscape && !buffer.isLargeScreen()) {
			// On a small landscape screen the first entry of a child node (its back link) is 64
			// wide; the other entries share what is past 64 in pairs.
			if(((MenuNode) cachedText).parent != null && position == 0) {
				return 64;
			}
			return (buffer.getWidth() - 64) / 2;
		}

		return buffer.getWidth();
	}

	/**
	 * The extent of the main-menu entry that this reader sizes, as the entry's view reads it from
	 * its sizer (MainMenuState gives each entry one, with the controller, the node and the entry's
	 * index): the same as remaining.
	 */
	public int getOffset() {
		return remaining();
	}

	@Override
	public int limit() {
		return 60;
	}

	@Override
	public byte readByte() {
		return ((ByteRingBuffer) this.buffer).get(position++);
	}
	@Override
	public byte[] readBytes() {
		int length = readInt();

		// Fetch all the bytes
		if(length >= 0) {
			byte[] b = new byte[length];

			for(int i = 0; i < length; i++) {b[i] = ((ByteRingBuffer) this.buffer).get(position++);}

			return b;
		}
		else {
			return null;
		}
	}
	@Override
	public void skipLengthPrefixed() {
		int length = readInt();

		// Skip all the bytes
		if(length > 0) {
			position += length;
		}
	}
	@Override
	public void skipDoubleLengthPrefixed() {
		int length = readInt();

		// Skip all the characters (two bytes each)
		if(length > 0) {
			// Length counts chars, so 5 chars skip 10 bytes.
			position += length << 1;
		}
	}

	@Override
	public char readChar() {
		int ch1 = this.readByte() & 255;
		int ch2 = this.readByte() & 255;
		return (char)((ch1 << 8) + (ch2 << 0));
	}

	@Override
	public float readFloat() {
		return Float.intBitsToFloat(this.readInt());
	}

	@Override
	public int readInt() {
		int byte1 = this.readByte() & 255;
		int byte2 = this.readByte() & 255;
		int byte3 = this.readByte() & 255;
		int byte4 = this.readByte() & 255;
		// Big-endian: bytes 0x00 0x00 0x01 0x02 give 258.
		return (byte1 << 24) + (byte2 << 16) + (byte3 << 8) + (byte4 << 0);
	}

	@Override
	public long readLong() {
		long byte1 = this.readByte() & 255L;
		long byte2 = this.readByte() & 255L;
		long byte3 = this.readByte() & 255L;
		long byte4 = this.readByte() & 255L;
		long byte5 = this.readByte() & 255L;
		long byte6 = this.readByte() & 255L;
		long byte7 = this.readByte() & 255L;
		long byte8 = this.readByte() & 255L;
		return (byte1 << 56) + (byte2 << 48) + (byte3 << 40) + (byte4 << 32) + (byte5 << 24) + (byte6 << 16) + (byte7 << 8) + (byte8 << 0);
	}

	@Override
	public short readShort() {
		int high = this.readByte() & 255;
		int low = this.readByte() & 255;
		return (short)((high << 8) + (low << 0));
	}
	@Override
	public void close() {
		// Closing moves position to the buffer end, so nothing more is left to read.
		this.position = ((ByteRingBuffer)buffer).count;
		this.cachedText = null;
	}

	@Override
	public String readString() {
		int length = readInt();

		// Zero gives "", a negative length gives null.
		if(length == 0) {
			return "";
		}

		if(length > 0) {
			CsvWriter str = (CsvWriter) cachedText;

			if(str == null) {
				// Builder is reused across calls and holds at least 64 chars.
				cachedText = new CsvWriter(64 < length ? length : 64);
			}
			else {
				// Reuse clears the old text before appending.
				str.length = 0;
			}

			// Fetch all characters
			for(int i = 0; i < length; i++) {
				((CsvWriter) cachedText).appendChar(readChar());
			}

			return cachedText.toString();
		}

		return null;
	}

	/* the skips under the names that DataReader gives them, in BinaryReader2's order */

	@Override
	public void skipNode() {
		skipBoolean();
	}

	@Override
	public void startSegment() {
		skipByte();
	}

	@Override
	public void endSegment() {
		skipChar();
	}

	@Override
	public void startBlock() {
		skipShort();
	}

	@Override
	public void startRun() {
		skipInt();
	}

	@Override
	public void endRun() {
		skipLong();
	}

	@Override
	public void skipMarker() {
		skipFloat();
	}

	@Override
	public void startGroup() {
		skipDouble();
	}

	@Override
	public void endGroup() {
		// A short array: an int length, then two bytes per element.
		skipDoubleLengthPrefixed();
	}

	@Override
	public void endBlock() {
		// A byte array: an int length, then the bytes.
		skipLengthPrefixed();
	}
}
