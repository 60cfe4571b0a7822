package unnamed;

/**
 * A growing character buffer: text, CSV rows and editor contents are written into it piece by piece.
 * {@code chars} holds the characters and {@code length} how many of them are in use.
 */
public class CsvWriter implements CharSequence {
	public char[] chars;
	public int length;

	public CsvWriter() {
		this(16);
	}

	public CsvWriter(int capacity) {
		this.chars = new char[Math.max(capacity, 1)];
	}

	/** Makes room for {@code extra} more characters. */
	public void ensureCapacity(int extra) {
		int needed = this.length + extra;
		if (needed > this.chars.length) {
			char[] grown = new char[Math.max(needed, this.chars.length << 1)];
			System.arraycopy(this.chars, 0, grown, 0, this.length);
			this.chars = grown;
		}
	}

	/** Checks that {@code index} is a place where a character can go in: 0 to length. */
	public void prepareInsertAt(int index) {
		if (index < 0 || index > this.length) {
			throw new StringIndexOutOfBoundsException(index);
		}
	}

	public CsvWriter append(char c) {
		ensureCapacity(1);
		this.chars[this.length++] = c;
		return this;
	}

	public CsvWriter append(Object value) {
		String text = String.valueOf(value);
		return appendRange(text, 0, text.length());
	}

	public CsvWriter append(CharSequence text) {
		if (text == null) {
			return append((Object) null);
		}
		return appendRange(text, 0, text.length());
	}

	/** Appends the characters of {@code text} from {@code start} up to {@code end}. */
	public CsvWriter appendRange(CharSequence text, int start, int end) {
		ensureCapacity(end - start);
		for (int i = start; i < end; i++) {
			this.chars[this.length++] = text.charAt(i);
		}
		return this;
	}

	public CsvWriter appendChar(char c) {
		return append(c);
	}

	public CsvWriter appendInt(int value) {
		return append(Integer.toString(value));
	}

	public CsvWriter appendObject(Object value) {
		return append(value);
	}

	public CsvWriter appendString(String value) {
		return append(value);
	}

	public CsvWriter appendText(String value) {
		return append(value);
	}

	/** Appends the throwable's own line (its class and message), as a stack trace starts. */
	public CsvWriter appendThrowable(Throwable value) {
		return append(value);
	}

	public CsvWriter appendValue(Object value) {
		return append(value);
	}

	public CsvWriter write(String value) {
		return append(value);
	}

	public CsvWriter writeCell(String value) {
		return append(value);
	}

	public CsvWriter writeChar(char c) {
		return append(c);
	}

	public CsvWriter writeInt(int value) {
		return appendInt(value);
	}

	/** Appends the text and ends the line. */
	public CsvWriter writeLine(String value) {
		append(value);
		return append('\n');
	}

	public CsvWriter writeString(String value) {
		return append(value);
	}

	public CsvWriter writeText(String value) {
		return append(value);
	}

	public CsvWriter writeValue(Object value) {
		return append(value);
	}

	public void clear() {
		this.length = 0;
	}

	/** Cuts the text to {@code length} characters, or pads it with NUL characters up to it. */
	public void setLength(int length) {
		if (length < 0) {
			throw new StringIndexOutOfBoundsException(length);
		}
		ensureCapacity(length - this.length);
		java.util.Arrays.fill(this.chars, Math.min(this.length, length), length, '\0');
		this.length = length;
	}

	/** Removes the character at {@code index}; the characters after it move left one place. */
	public void deleteAt(int index) {
		if (index < 0 || index >= this.length) {
			throw new StringIndexOutOfBoundsException(index);
		}
		System.arraycopy(this.chars, index + 1, this.chars, index, this.length - index - 1);
		this.length--;
	}

	/**
	 * Knuth-Morris-Pratt search: the first place at or after {@code from} in the first
	 * {@code textLength} chars of {@code text} where {@code pattern} stands, or -1.
	 * {@code failure} is the pattern's failure table.
	 */
	public static int indexOf(char[] text, int textLength, char[] pattern, int[] failure, int from) {
		int matched = 0;
		for (int i = from; i < textLength; i++) {
			while (matched > 0 && text[i] != pattern[matched]) {
				matched = failure[matched - 1];
			}
			if (text[i] == pattern[matched]) {
				matched++;
			}
			if (matched == pattern.length) {
				return i - pattern.length + 1;
			}
		}
		return -1;
	}

	public String substring(int start, int end) {
		return new String(this.chars, start, end - start);
	}

	@Override
	public int length() {
		return this.length;
	}

	@Override
	public char charAt(int index) {
		if (index < 0 || index >= this.length) {
			throw new StringIndexOutOfBoundsException(index);
		}
		return this.chars[index];
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return substring(start, end);
	}

	@Override
	public String toString() {
		return new String(this.chars, 0, this.length);
	}
}
