package unnamed;

/**
 * Char sequence that a text view reads through: each character may carry an item (an icon, link
 * or style), read with itemAt.
 */
public interface Charsequence3 extends CharSequence {

	/** The item of the character at index, or null when it has none. */
	IconTextItem itemAt(int index);
}
