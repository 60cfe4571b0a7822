package unnamed;

/**
 * Char sequence whose characters may each carry an item (an icon, link or style); its slices keep
 * the items. It is a Text, the sequence that the editors lay out (CallbackAdapter.wrapText gives
 * one back as it is, TaggedHolder.adapt keeps a safe view as it is).
 */
public abstract class TextSequence implements Text {

	/** The item of the character at index, or null when it has none. */
	public abstract IconTextItem itemAt(int index);

	/** The characters from start to end, each with its item. */
	public abstract TextBuffer2 subSequenceCopy(int start, int end);

	/** The item of the character at index: the sequence's own item. */
	@Override
	public IconTextItem charAt2(int index) {
		return itemAt(index);
	}

	/** This sequence followed by the other, each character with its item. */
	@Override
	public TextBuffer2 append(CharSequence other) {
		return AnnotatedTextBuilder.of(this, other);
	}
}
