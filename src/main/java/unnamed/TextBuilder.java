package unnamed;

/**
 * Growing text, written piece by piece; length is the number of characters written so far.
 */
public final class TextBuilder implements CharSequence {
	private final StringBuilder text;
	public int length;

	public TextBuilder() {
		this(16);
	}

	public TextBuilder(int capacity) {
		this.text = new StringBuilder(capacity);
	}

	/**
	 * A builder that starts with the two strings, for the caller to go on appending.
	 */
	public static StringBuilder start(String first, String second) {
		return Formatter.startBuilder(first, second);
	}

	public static StringBuilder startWith(String first, String second) {
		return Formatter.startBuilder(first, second);
	}

	/**
	 * The text with its markup ({BOLD} and the like) applied.
	 */
	public static CharSequence parse(String text) {
		return MarkupText.toCharSequence(text);
	}

	public TextBuilder append(Object value) {
		this.text.append(value);
		this.length = this.text.length();
		return this;
	}

	public TextBuilder appendChar(char c) {
		this.text.append(c);
		this.length = this.text.length();
		return this;
	}

	public TextBuilder appendText(String value) {
		return append(value);
	}

	/** Appends the throwable's own line (its class and message), as a stack trace starts. */
	public TextBuilder appendThrowable(Throwable value) {
		return append(value);
	}

	public TextBuilder appendInt(int value) {
		this.text.append(value);
		this.length = this.text.length();
		return this;
	}

	@Override
	public int length() {
		return this.length;
	}

	@Override
	public char charAt(int index) {
		return this.text.charAt(index);
	}

	@Override
	public CharSequence subSequence(int start, int end) {
		return this.text.subSequence(start, end);
	}

	@Override
	public String toString() {
		return this.text.toString();
	}
}
