/*
 * Wraps a Text and passes characters and length straight through, except that when stripBidi is
 * set, bidirectional control marks appear as zero-width spaces.
 */
package unnamed;

public final class BidiStrippingCharSequence extends TextBase implements IndexedSource {
	public Text delegate;
	public TextDirection direction;
	public boolean stripBidi;


	@Override
	public IconTextItem itemAt(int index) {
		return this.delegate.itemAt(index);
	}

	@Override
	public int getSize(int index) {
		// Always 0, whatever the index.
		return 0;
	}

	@Override
	public TextDirection getItem(int index) {
		return this.direction;
	}

	@Override
	public TextDirection getCursor() {
		return this.direction;
	}

	@Override
	public char charAt(int index) {
		char c = this.delegate.charAt(index);
		if (this.stripBidi) {
			// LRM, RLM, LRE, RLE and PDF each become one U+200B, so length and indices stay
			// aligned with the delegate.
			switch (c) {
				case '\u200E':
				case '\u200F':
				case '\u202A':
				case '\u202B':
				case '\u202C':
					return '\u200B';
			}
		}
		return c;
	}

	@Override
	public int length() {
		return this.delegate.length();
	}
}
