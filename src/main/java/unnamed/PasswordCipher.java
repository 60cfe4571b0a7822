package unnamed;

/**
 * The text charsets of stored files: DEFAULT (also PRIMARY and INSTANCE) is UTF-8, ALTERNATE (also
 * SECONDARY) is ISO-8859-1, which holds one byte per char and so can't hold every char; text
 * written with it escapes the others. A unit is one char of ISO-8859-1, or one UTF-8 sequence of
 * one to four bytes (two chars for a sequence of four).
 */
public final class PasswordCipher extends AppContext {
	public static final PasswordCipher DEFAULT = new PasswordCipher(true);
	public static final PasswordCipher PRIMARY = DEFAULT;
	public static final PasswordCipher INSTANCE = DEFAULT;
	public static final PasswordCipher ALTERNATE = new PasswordCipher(false);
	public static final PasswordCipher SECONDARY = ALTERNATE;

	private static final char REPLACEMENT = '\uFFFD';

	public final boolean utf8;

	private PasswordCipher(boolean utf8) {
		this.utf8 = utf8;
	}

	/**
	 * The bytes as text.
	 */
	public String toText(byte[] bytes) {
		return decode(bytes);
	}

	/**
	 * The text as bytes.
	 */
	public byte[] toBytes(String text) {
		char[] chars = text.toCharArray();
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(chars.length);
		int pos = 0;
		while (pos < chars.length) {
			int available = Math.min(chars.length - pos, getChunkSizeIn());
			int bytes = getDecodedLength(chars, pos, available);
			if (bytes == 0 && this.utf8 && available == chars.length - pos) {
				bytes = 1;
			}
			for (int i = 0; i < bytes; i++) {
				out.write(decodeByte(chars, i, pos));
			}
			pos += chars.length - pos > 1 && Character.isHighSurrogate(chars[pos]) && bytes == 4 ? 2 : 1;
		}
		return out.toByteArray();
	}

	@Override
	public int getEncodeUnit() {
		return this.utf8 ? 4 : super.getEncodeUnit();
	}

	@Override
	public int getEncodeChunk() {
		return this.utf8 ? 2 : super.getEncodeChunk();
	}

	@Override
	public int getChunkSizeIn() {
		return this.utf8 ? 2 : super.getChunkSizeIn();
	}

	/**
	 * Length of the UTF-8 sequence that starts with the byte; a byte that can't start one stands
	 * alone.
	 */
	private static int sequenceLength(byte lead) {
		int b = lead & 0xFF;
		if (b < 0x80) {
			return 1;
		}
		if ((b & 0xE0) == 0xC0) {
			return 2;
		}
		if ((b & 0xF0) == 0xE0) {
			return 3;
		}
		if ((b & 0xF8) == 0xF0) {
			return 4;
		}
		return 1;
	}

	private static int codePoint(byte[] in, int start) {
		int length = sequenceLength(in[start]);
		int b = in[start] & 0xFF;
		if (length == 1) {
			return b < 0x80 ? b : REPLACEMENT;
		}
		int cp = b & (0x7F >> length);
		for (int i = 1; i < length; i++) {
			int next = in[start + i] & 0xFF;
			if ((next & 0xC0) != 0x80) {
				return REPLACEMENT;
			}
			cp = cp << 6 | next & 0x3F;
		}
		return cp;
	}

	@Override
	public int getEncodedLength(byte[] in, int inPos, int inAvail) {
		if (!this.utf8) {
			return super.getEncodedLength(in, inPos, inAvail);
		}
		if (inAvail < 1) {
			return 0;
		}
		int length = sequenceLength(in[inPos]);
		if (inAvail < length) {
			return 0;
		}
		return length == 4 && codePoint(in, inPos) >= 0x10000 ? 2 : 1;
	}

	@Override
	public char encodeToChar(byte[] in, int inPos, int unitIndex) {
		if (!this.utf8) {
			return super.encodeToChar(in, inPos, unitIndex);
		}
		int cp = codePoint(in, unitIndex);
		if (cp >= 0x10000) {
			return inPos == 0 ? Character.highSurrogate(cp) : Character.lowSurrogate(cp);
		}
		return (char) cp;
	}

	/**
	 * Code point of the chars at pos: a surrogate pair, or one char; a lone surrogate can't be
	 * written and becomes '?'.
	 */
	private static int codePoint(char[] in, int pos, int avail) {
		char c = in[pos];
		if (Character.isHighSurrogate(c)) {
			return avail > 1 && Character.isLowSurrogate(in[pos + 1]) ? Character.toCodePoint(c, in[pos + 1]) : '?';
		}
		return Character.isLowSurrogate(c) ? '?' : c;
	}

	private static int byteLength(int cp) {
		return cp < 0x80 ? 1 : cp < 0x800 ? 2 : cp < 0x10000 ? 3 : 4;
	}

	@Override
	public int getDecodedLength(char[] in, int inPos, int inAvail) {
		if (!this.utf8) {
			return super.getDecodedLength(in, inPos, inAvail);
		}
		if (inAvail < 1 || Character.isHighSurrogate(in[inPos]) && inAvail < 2) {
			return 0;
		}
		return byteLength(codePoint(in, inPos, inAvail));
	}

	@Override
	public byte decodeByte(char[] in, int inPos, int unitIndex) {
		if (!this.utf8) {
			return super.decodeByte(in, inPos, unitIndex);
		}
		int avail = Math.min(2, in.length - unitIndex);
		int cp = codePoint(in, unitIndex, avail);
		int length = byteLength(cp);
		if (length == 1) {
			return (byte) cp;
		}
		if (inPos == 0) {
			int lead = length == 2 ? 0xC0 : length == 3 ? 0xE0 : 0xF0;
			return (byte) (lead | cp >> 6 * (length - 1));
		}
		return (byte) (0x80 | cp >> 6 * (length - 1 - inPos) & 0x3F);
	}

	@Override
	public String toString() {
		return this.utf8 ? "UTF-8" : "ISO-8859-1";
	}
}
