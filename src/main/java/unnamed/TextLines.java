/*
 * Builds one string by passing each line, a newline and the text so far to Formatter.join; with no
 * lines the result is empty.
 */
package unnamed;

public final class TextLines {

	public ObjectArrayList lines;

	@Override
	public final String toString() {
		String text = "";

		for(int i = 0; i < this.lines.size; ++i) {
			text = Formatter.join((String)this.lines.get(i), "\n", new StringBuilder(text));
		}

		return text;
	}
}
