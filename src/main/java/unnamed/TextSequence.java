package unnamed;

/**
 * Char sequence whose characters may each carry an item (an icon, link or style); its slices keep
 * the items.
 */
public abstract class TextSequence implements CharSequence {

	/** The item of the character at index, or null when it has none. */
	public abstract IconTextItem itemAt(int index);

	/** The characters from start to end, each with its item. */
	public abstract TextBuffer2 subSequenceCopy(int start, int end);
}
